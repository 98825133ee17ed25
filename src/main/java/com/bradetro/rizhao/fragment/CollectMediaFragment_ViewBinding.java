/*
 * Binds CollectMediaFragment's mRec field to the R.id.rec view found under the given root view,
 * and sets it back to null on unbind.
 */
package com.bradetro.rizhao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class CollectMediaFragment_ViewBinding implements Unbinder {
  private CollectMediaFragment target;

  @UiThread
  public CollectMediaFragment_ViewBinding(CollectMediaFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMediaFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
