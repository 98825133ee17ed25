/*
 * Shows a screen with two choices, personal and organization verification. Each one opens
 * VerifyDetailActivity and passes it a mode number.
 */
package cn.selnoza.rzrb.activity;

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
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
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
        // The number handed over selects VerifyDetailActivity's mode. With 1 it shows the personal
        // form and checks the ID-card format. Any other value gives the organization form. The
        // number is also sent to the server as bodyType.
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
