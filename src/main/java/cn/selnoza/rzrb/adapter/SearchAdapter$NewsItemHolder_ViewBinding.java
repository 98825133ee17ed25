/*
 * Stores the rank and title views of a search news row in the holder's fields, looking each up by
 * id in the item view, and sets both back to null on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.RankView;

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
    // The first unbind sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankView = null;
    target.mTitle = null;
  }
}
