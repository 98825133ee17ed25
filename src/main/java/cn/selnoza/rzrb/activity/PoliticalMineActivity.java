/*
 * Hosts PolicalMineFragment in R.id.container under a fixed top-bar title.
 */
package cn.selnoza.rzrb.activity;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.fragment.PolicalMineFragment;

/**
 * 我的咨询: the signed-in user's questions, shown by PolicalMineFragment.
 */
public class PoliticalMineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_political_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("我的咨询");
        // A recreated activity restores its fragment, so the fragment is added only when the
        // container is empty; this avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.container, new PolicalMineFragment()).commit();
    }
}
