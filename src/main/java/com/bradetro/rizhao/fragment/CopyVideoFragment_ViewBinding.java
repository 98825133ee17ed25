/*
 * Butter Knife binding for CopyVideoFragment. The constructor finds the required rec view in the
 * source view and stores it in mRec. unbind clears that reference.
 */
package com.bradetro.rizhao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class CopyVideoFragment_ViewBinding implements Unbinder {
  private CopyVideoFragment target;

  public CopyVideoFragment_ViewBinding(CopyVideoFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    CopyVideoFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
