/*
 * Connects NewsMediaFragment's mRec to the RecyclerWrapView with id rec in the given root, and
 * clears that field on unbind.
 */
package com.bradetro.rizhao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class NewsMediaFragment_ViewBinding implements Unbinder {
  private NewsMediaFragment target;

  public NewsMediaFragment_ViewBinding(NewsMediaFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    NewsMediaFragment target = this.target;
    // A repeated unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
