/*
 * Screen that only sets its layout and passes the title 看日照 to initTop.
 */
package com.bradetro.rizhao.activity;

import cn.selnoza.rzrb.R;

public class WatchTvActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_tv;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("看日照");
    }
}
