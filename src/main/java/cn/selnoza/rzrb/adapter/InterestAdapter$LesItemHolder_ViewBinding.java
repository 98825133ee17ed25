/*
 * Butter Knife binding for InterestAdapter.LesItemHolder. The constructor puts the ColumnView grid
 * and the title TextImageView from the row view into the holder's col and mTitle fields, and
 * unbind sets them back to null. Because unbind clears the stored target first, calling it twice
 * throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.TextImageView;

public class InterestAdapter$LesItemHolder_ViewBinding implements Unbinder {
  private InterestAdapter.LesItemHolder target;

  public InterestAdapter$LesItemHolder_ViewBinding(InterestAdapter.LesItemHolder target,
      View source) {
    this.target = target;

    // col must be found before the holder's first onBind, which calls setColCount and setAdapter
    // on it.
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextImageView.class);
  }

  @Override
  public void unbind() {
    InterestAdapter.LesItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.col = null;
    target.mTitle = null;
  }
}
