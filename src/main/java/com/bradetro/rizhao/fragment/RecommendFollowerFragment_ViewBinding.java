/*
 * Connects RecommendFollowerFragment to its layout: the constructor looks up the required view
 * with id rec, casts it to RecyclerWrapView and stores it in mRec, and unbind drops that
 * reference; a second unbind throws IllegalStateException because the first one cleared target.
 */
package com.bradetro.rizhao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class RecommendFollowerFragment_ViewBinding implements Unbinder {
  private RecommendFollowerFragment target;

  public RecommendFollowerFragment_ViewBinding(RecommendFollowerFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    RecommendFollowerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
