/*
 * Opens the earn-score screen, whose only setup is its layout and the title bar text.
 */
package com.bradetro.rizhao.activity;

import cn.selnoza.rzrb.R;

/*
 * 赚积分activity
 * */
public class ScoreGetActivity extends BaseActivity {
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
