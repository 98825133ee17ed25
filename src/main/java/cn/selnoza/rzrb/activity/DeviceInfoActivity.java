/*
 * Screen that titles its top bar with the device attribute information string and inflates
 * activity_device_info as its layout.
 */
package cn.selnoza.rzrb.activity;

import cn.selnoza.rzrb.R;

public class DeviceInfoActivity extends BaseActivity {
    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.device_attribute_information));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

}
