/*
 * Binds the views of a NewsAdapter.MediaHolder, which serves two different row layouts. logo and
 * name use findOptionalViewAsType, so they become null when the layout lacks those ids. title,
 * icon, author and date are required and throw if missing. unbind clears all six fields once.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class NewsAdapter$MediaHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaHolder target;

  public NewsAdapter$MediaHolder_ViewBinding(NewsAdapter.MediaHolder target, View source) {
    this.target = target;

    // With an optional lookup, a missing id yields null instead of an exception, which is why
    // MediaHolder.onBind checks logo for null before using it.
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.title = null;
    target.icon = null;
    target.author = null;
    target.date = null;
  }
}
