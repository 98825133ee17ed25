/*
 * Connects NewsLiveFragment's mRec to the RecyclerWrapView with id rec in the given root, and
 * clears it on unbind.
 */
package com.bradetro.rizhao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class NewsLiveFragment_ViewBinding implements Unbinder {
  private NewsLiveFragment target;

  public NewsLiveFragment_ViewBinding(NewsLiveFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    NewsLiveFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
