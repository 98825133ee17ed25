/*
 * Finds the rank and title views by id in a media search row and assigns them to
 * SearchMediaAdapter.ItemHolder, where onBind fills them; unbind() sets both back to null.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.RankView;

public class SearchMediaAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchMediaAdapter.ItemHolder target;

  public SearchMediaAdapter$ItemHolder_ViewBinding(SearchMediaAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mRankView = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRankView'", RankView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMediaAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind() throws instead of quietly doing
    // nothing.
    this.target = null;

    target.mRankView = null;
    target.mTitle = null;
  }
}
