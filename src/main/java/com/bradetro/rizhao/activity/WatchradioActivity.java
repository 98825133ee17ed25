/*
 * Screen that only sets its layout and passes the title 听日照 to initTop.
 */
package com.bradetro.rizhao.activity;

import cn.selnoza.rzrb.R;

public class WatchradioActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watchradio;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("听日照");
    }
}
