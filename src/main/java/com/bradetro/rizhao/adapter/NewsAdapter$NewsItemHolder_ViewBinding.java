/*
 * Binds the five views that NewsAdapter.NewsItemHolder fills in onBind: title, thumbnail, date
 * text, author and type view. Each lookup is required and checks the view class, so the layout
 * must supply all five ids. unbind clears the same fields and fails if called a second time.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class NewsAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsItemHolder target;

  public NewsAdapter$NewsItemHolder_ViewBinding(NewsAdapter.NewsItemHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    // The view under R.id.type must be the app's TextImageView, not a plain TextView, or this
    // lookup throws.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
    target.type = null;
  }
}
