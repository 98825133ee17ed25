/*
 * Shows a screen titled with the set_verify string and two choices. Tapping either one opens
 * VerifyDetailActivity through startActivityWithData, passing 1 for the ver_per row and 2 for the
 * ver_org row, so the detail screen receives which choice was made.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

public class VerifyActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;        //返回按钮
    @BindView(R.id.title_name)
    TextView mTitleName;  //标题文字
    @BindView(R.id.title)
    ConstraintLayout mTitle;     //标题栏
    @BindView(R.id.ver_per)
    LinearLayout mVerPer;
    @BindView(R.id.ver_org)
    LinearLayout mVerOrg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }


    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.set_verify));
    }

    @OnClick({R.id.ver_per, R.id.ver_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver_per:
                startActivityWithData(1, VerifyDetailActivity.class);
                break;
            case R.id.ver_org:
                startActivityWithData(2, VerifyDetailActivity.class);
                break;
        }
    }
}
