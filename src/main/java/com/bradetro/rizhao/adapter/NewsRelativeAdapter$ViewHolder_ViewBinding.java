/*
 * Binds the one title TextView of a NewsRelativeAdapter.ViewHolder when constructed, and clears it
 * in unbind, which throws if called a second time.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsRelativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsRelativeAdapter.ViewHolder target;

  public NewsRelativeAdapter$ViewHolder_ViewBinding(NewsRelativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Construction fails if the row has no TextView with id title.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRelativeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
