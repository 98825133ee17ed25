/*
 * Binds the three views of a NewsAdapter.NewsHeadHolder: the app's AutoViewPager under R.id.auto,
 * the ColumnView under R.id.col and the title TextView. All three are required, so the layout must
 * contain those ids with those exact view classes or construction throws. unbind releases them and
 * throws on a second call.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.ColumnView;

public class NewsAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsHeadHolder target;

  public NewsAdapter$NewsHeadHolder_ViewBinding(NewsAdapter.NewsHeadHolder target, View source) {
    this.target = target;

    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'autoViewPager'", AutoViewPager.class);
    target.columnView = Utils.findRequiredViewAsType(source, R.id.col, "field 'columnView'", ColumnView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoViewPager = null;
    target.columnView = null;
    target.title = null;
  }
}
