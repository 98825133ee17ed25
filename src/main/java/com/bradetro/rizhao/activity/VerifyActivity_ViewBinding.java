/*
 * Binds VerifyActivity's title views and its two choice rows to views found under a source view,
 * and sends clicks on both rows to onViewClicked through debouncing listeners. unbind reverses
 * this once: it nulls the target's fields, removes both listeners and clears the held views.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a later unbind sees null and throws IllegalStateException.
   */
  private VerifyActivity target;

  private View verPerClickView;
  private View verOrgClickView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    // Each row is found as a required View, remembered for unbinding, then cast to LinearLayout
    // for the field; a missing or wrongly typed view fails with the given description.
    view = Utils.findRequiredView(source, R.id.ver_per, "field 'mVerPer' and method 'onViewClicked'");
    target.mVerPer = Utils.castView(view, R.id.ver_per, "field 'mVerPer'", LinearLayout.class);
    verPerClickView = view;
    // doClick passes the tapped view on, so onViewClicked picks the branch by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver_org, "field 'mVerOrg' and method 'onViewClicked'");
    target.mVerOrg = Utils.castView(view, R.id.ver_org, "field 'mVerOrg'", LinearLayout.class);
    verOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mVerPer = null;
    target.mVerOrg = null;

    // Removing the listeners means the rows no longer reference the activity through the anonymous
    // handlers.
    verPerClickView.setOnClickListener(null);
    verPerClickView = null;
    verOrgClickView.setOnClickListener(null);
    verOrgClickView = null;
  }
}
