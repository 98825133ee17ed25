/*
 * Looks up the activity's left and right RecyclerViews by id into its fields, starting from the
 * window's decor view when no root is given; unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ForumAllKindActivity_ViewBinding implements Unbinder {
  private ForumAllKindActivity target;

  @UiThread
  public ForumAllKindActivity_ViewBinding(ForumAllKindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumAllKindActivity_ViewBinding(ForumAllKindActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view found is not a RecyclerView.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumAllKindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
