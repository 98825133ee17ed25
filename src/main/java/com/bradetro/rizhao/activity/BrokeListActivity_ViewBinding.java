/*
 * Binds BrokeListActivity's title-bar views and list to its fields, searching from the activity's
 * decor view, and routes clicks on the title-right icon to onViewClicked. unbind nulls those
 * fields, removes the listener and throws if called a second time.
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

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class BrokeListActivity_ViewBinding implements Unbinder {
  private BrokeListActivity target;

  /**
   * Held apart from target.titleRightIcon so unbind can remove the listener after that field is
   * cleared.
   */
  private View titleRightIconView;

  @UiThread
  public BrokeListActivity_ViewBinding(BrokeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokeListActivity_ViewBinding(final BrokeListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.m_rec, "field 'mRec'", RecyclerWrapView.class);
    // The icon is both a field and a click source, so it is fetched untyped first and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'titleRightIcon' and method 'onViewClicked'");
    target.titleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    titleRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.mRec = null;
    target.titleRightIcon = null;

    titleRightIconView.setOnClickListener(null);
    titleRightIconView = null;
  }
}
