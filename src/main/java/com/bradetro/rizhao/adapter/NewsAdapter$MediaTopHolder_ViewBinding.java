/*
 * Binds a NewsAdapter.MediaTopHolder's name ImageView and rec RecyclerView; both are required
 * lookups that throw if the id is missing or holds another class. unbind clears target first and
 * then both fields, so a repeated call fails on the null check.
 */
package com.bradetro.rizhao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$MediaTopHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaTopHolder target;

  public NewsAdapter$MediaTopHolder_ViewBinding(NewsAdapter.MediaTopHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rec = null;
  }
}
