/*
 * Wraps a subclass layout inside a shared title-bar layout. onCreate inflates activity_base_title,
 * binds its title bar and fl_content container against that root, fills the container with the
 * getLayoutId layout, and only then sets the root as the content view. Binding must come before
 * addContent, which uses mFlContent.
 */
package com.bradetro.rizhao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

public abstract class BaseTitleActivity extends AppCompatActivity {
  public
  Activity mActivity;
  private View rootView;
  private Unbinder mBind;
  @BindView(R.id.title_left)
  ImageView mTitleLeft;
  @BindView(R.id.title_name)
  TextView mTitleName;
  @BindView(R.id.title)
  ConstraintLayout mTitle;
  @BindView(R.id.fl_content)
  FrameLayout mFlContent;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivity = this;
    rootView = View.inflate(this, R.layout.activity_base_title, null);
    mBind= ButterKnife.bind(this,rootView);
    addContent();
    setContentView(rootView);
  }

  private void addContent() {
    // The subclass layout is inflated without a parent and added to fill the container in both
    // directions.
    View content=View.inflate(this,getLayoutId(),null);
    if(content!=null){
      FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
      mFlContent.addView(content,lp);
    }
  }


  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * A backIcon above 0 shows it as a back button and sets the title if one is given. 0 or below
   * hides the whole title bar and ignores titleName.
   */
  protected void init(int backIcon,String titleName){
    if(backIcon>0) {
      mTitleLeft.setImageResource(backIcon);
      mTitleLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      if(!TextUtils.isEmpty(titleName))
        mTitleName.setText(titleName);
    }else{
      mTitle.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(mBind!=null)
      mBind.unbind();
  }
}
