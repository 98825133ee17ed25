/*
 * Finds the RecyclerWrapView with id rec and assigns it to TVActivity.mRec. There are no click
 * listeners, so no views are kept in fields. unbind nulls the field and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.bradetro.rizhao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class TVActivity_ViewBinding implements Unbinder {
  private TVActivity target;

  public TVActivity_ViewBinding(TVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TVActivity_ViewBinding(TVActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    TVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
