/*
 * Sets up a screen from R.layout.activity_nearby and adds nothing beyond the base class's initData
 * behavior.
 */
package cn.selnoza.rzrb.activity;

import cn.selnoza.rzrb.R;

public class NearbyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void initData() {
        super.initData();
    }

}
