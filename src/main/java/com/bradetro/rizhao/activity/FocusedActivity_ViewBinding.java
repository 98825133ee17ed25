/*
 * Binds FocusedActivity's single mRec field by a required lookup of R.id.rec in a view tree, and
 * nulls it on unbind. A missing view, or a view of another type, makes the lookup throw.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class FocusedActivity_ViewBinding implements Unbinder {
  private FocusedActivity target;

  @UiThread
  public FocusedActivity_ViewBinding(FocusedActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusedActivity_ViewBinding(FocusedActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusedActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
