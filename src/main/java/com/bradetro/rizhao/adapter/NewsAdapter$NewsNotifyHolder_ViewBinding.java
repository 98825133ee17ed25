/*
 * Binds the AutoViewPager under R.id.auto to the pager field of a NewsAdapter.NewsNotifyHolder,
 * throwing if it is missing or of another class. unbind clears it and succeeds only once.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.AutoViewPager;

public class NewsAdapter$NewsNotifyHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsNotifyHolder target;

  public NewsAdapter$NewsNotifyHolder_ViewBinding(NewsAdapter.NewsNotifyHolder target,
      View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'pager'", AutoViewPager.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsNotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
