/*
 * Binds the single title TextView of a NewsAdapter.BroadcastTitleHolder and nulls it in unbind.
 * The lookup throws if the layout lacks R.id.title, and a second unbind throws because target is
 * already cleared.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$BroadcastTitleHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BroadcastTitleHolder target;

  public NewsAdapter$BroadcastTitleHolder_ViewBinding(NewsAdapter.BroadcastTitleHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BroadcastTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
