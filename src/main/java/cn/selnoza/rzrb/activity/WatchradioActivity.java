/*
 * A screen titled with the word for pictures that only sets its title and names its layout for
 * BaseActivity.
 */
package cn.selnoza.rzrb.activity;

import cn.selnoza.rzrb.R;

public class WatchradioActivity extends BaseActivity {

    @Override
    protected void initData() {
        super.initData();
        initTop("图片");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watchradio;
    }
}
