/*
 * Connects VipActivity to its layout: the constructor finds nine views by id under the given root,
 * checks each one's type and stores it in the matching activity field. The back arrow, open and
 * history views also get a DebouncingOnClickListener that forwards clicks to onViewClicked. Those
 * three views are kept in fields so that unbind can remove their listeners. unbind nulls every
 * view field and the stored target, so a second call throws IllegalStateException.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.TextImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set in the constructor.
   */
  private View titleLeftView;
  private View openView;
  private View historyView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that includes the given description when the id is
    // missing, and castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on one another, so rapid taps
    // do not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextImageView.class);
    target.mVipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'mVipDate'", TextView.class);
    target.mVipPackage = Utils.findRequiredViewAsType(source, R.id.vip_package, "field 'mVipPackage'", ColumnView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'onViewClicked'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mVipDate = null;
    target.mVipPackage = null;
    target.mOpen = null;
    target.history = null;

    // Listeners are removed before the views are dropped, so these views no longer call into the
    // unbound activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    openView.setOnClickListener(null);
    openView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
