/*
 * Binds the title and icon views of a NewsAdapter.NewsIntroHolder through required lookups, which
 * throw when either id is missing or has another view class. unbind nulls target before the
 * fields, so only the first call succeeds and later ones throw.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$NewsIntroHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsIntroHolder target;

  public NewsAdapter$NewsIntroHolder_ViewBinding(NewsAdapter.NewsIntroHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsIntroHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
