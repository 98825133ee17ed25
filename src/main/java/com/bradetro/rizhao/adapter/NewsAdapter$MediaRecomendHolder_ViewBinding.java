/*
 * Binds the one RecyclerView of a NewsAdapter.MediaRecomendHolder by the required id R.id.rec and
 * nulls it in unbind. A missing id or wrong view class throws at construction, and calling unbind
 * twice throws.
 */
package com.bradetro.rizhao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$MediaRecomendHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaRecomendHolder target;

  public NewsAdapter$MediaRecomendHolder_ViewBinding(NewsAdapter.MediaRecomendHolder target,
      View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaRecomendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
