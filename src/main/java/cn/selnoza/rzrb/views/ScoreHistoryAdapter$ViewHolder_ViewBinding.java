/*
 * Wires a score-history row holder to its three TextViews by id and clears those fields again on
 * unbind.
 */
package cn.selnoza.rzrb.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ScoreHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreHistoryAdapter.ViewHolder target;

  public ScoreHistoryAdapter$ViewHolder_ViewBinding(ScoreHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // so the layout must keep these ids and types.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreHistoryAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDate = null;
    target.mCount = null;
  }
}
