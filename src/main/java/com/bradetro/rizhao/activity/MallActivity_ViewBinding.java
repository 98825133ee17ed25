/*
 * Binds MallActivity's title bar views and list to its fields, and sends clicks on the title's
 * right icon to the activity's onViewClicked(). unbind clears those fields, detaches the one click
 * listener, and throws if called a second time.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View view2131297005;

  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    // Only this view carries a listener, so only this view is also kept in view2131297005 for
    // unbind to reach.
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'mTitleRightIcon' and method 'onViewClicked'");
    target.mTitleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, since only one view is routed to it.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    // Nulling target before anything else turns a second unbind into an IllegalStateException
    // rather than a null dereference on view2131297005.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;

    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
