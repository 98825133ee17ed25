/*
 * Binds the fragment's mRec field to the RecyclerWrapView with id mRec, and unbind clears it
 * again; a second unbind throws IllegalStateException.
 */
package com.bradetro.rizhao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class NewsBroadcastFragment_ViewBinding implements Unbinder {
  private NewsBroadcastFragment target;

  public NewsBroadcastFragment_ViewBinding(NewsBroadcastFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    NewsBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later call fails at the check above.
    this.target = null;

    target.mRec = null;
  }
}
