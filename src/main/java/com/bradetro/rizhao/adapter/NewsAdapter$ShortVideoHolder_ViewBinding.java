/*
 * Binds the name image, the rec list and the more view of a NewsAdapter.ShortVideoHolder, and
 * clears them in unbind, which throws when called again.
 */
package com.bradetro.rizhao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$ShortVideoHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ShortVideoHolder target;

  public NewsAdapter$ShortVideoHolder_ViewBinding(NewsAdapter.ShortVideoHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    // more uses findRequiredView without a class check, because the holder field is a plain View
    // and any view type under R.id.more is accepted.
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
  }

  @Override
  public void unbind() {
    NewsAdapter.ShortVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rec = null;
    target.more = null;
  }
}
