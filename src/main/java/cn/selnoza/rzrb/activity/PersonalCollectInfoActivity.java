/*
 * Personal-info screen: it sets its layout and title, and its one handled tap, on the set_device
 * view, opens DeviceInfoActivity.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.view.View;

import cn.selnoza.rzrb.R;

public class PersonalCollectInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_collect_info;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.personal_info_list));
    }

    /**
     * Ids other than set_device fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_device:
                startActivity(new Intent(mActivity,DeviceInfoActivity.class));
                break;
        }
    }
}
