/*
 * Shows the earn-points layout under its title, with no other behavior.
 */
package cn.selnoza.rzrb.activity;

import cn.selnoza.rzrb.R;

public class ScoreGetActivity extends BaseActivity{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_get;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.earn_score));
    }
}
