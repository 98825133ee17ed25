/*
 * Looks up the rank and title views by id in a search news row and stores them in its
 * NewsItemHolder; unbind() later clears both fields so the holder stops referencing the views.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.RankView;

public class SearchAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private SearchAdapter.NewsItemHolder target;

  public SearchAdapter$NewsItemHolder_ViewBinding(SearchAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.mRankView = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRankView'", RankView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind() call hit the null check above
    // and throw.
    this.target = null;

    target.mRankView = null;
    target.mTitle = null;
  }
}
