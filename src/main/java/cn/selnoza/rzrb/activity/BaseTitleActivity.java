/*
 * Base screen that places a subclass layout inside a shared title bar frame. onCreate inflates the
 * activity_base_title frame and binds its title views and content container to the fields. It then
 * inflates getLayoutId into fl_content and only then sets the frame as content. init then sets up
 * the back icon and title, or hides the bar.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

public abstract class BaseTitleActivity extends AppCompatActivity {

    private View rootView;
    private Unbinder mBind;

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    FrameLayout mFlContent;

    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        rootView = View.inflate(this, R.layout.activity_base_title, null);
        // Binding comes first because addContent needs mFlContent filled. It binds to rootView
        // since the frame is not yet the content view.
        mBind = ButterKnife.bind(this, rootView);
        addContent();
        setContentView(rootView);
    }

    protected abstract int getLayoutId();

    private void addContent() {
        // Inflated with no parent, so the MATCH_PARENT params below are given explicitly to make
        // it fill the container.
        View contentView = View.inflate(this, getLayoutId(), null);
        if (contentView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFlContent.addView(contentView, params);
        }
    }

    protected void init(int resoure, String title) {
        // A non-positive resource id hides the whole title bar. An empty title keeps the layout's
        // existing text.
        if (resoure > 0) {
            mTitleLeft.setImageResource(resoure);
            mTitleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            if (!TextUtils.isEmpty(title))
                mTitleName.setText(title);
        } else
            mTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null)
            mBind.unbind();
    }
}
