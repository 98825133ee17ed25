/*
 * A video screen that sets its title and names its layout; all other behaviour comes from
 * BaseActivity.
 */
package cn.selnoza.rzrb.activity;

import cn.selnoza.rzrb.R;

public class WatchTvActivity extends BaseActivity {

    @Override
    protected void initData() {
        super.initData();
        initTop("视频");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_tv;
    }
}
