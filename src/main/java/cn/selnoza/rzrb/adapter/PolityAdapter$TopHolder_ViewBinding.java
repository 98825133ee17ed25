package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ColumnView;

/**
 * Connects the single ColumnView of a PolityAdapter.TopHolder and clears it again on unbind.
 */
public class PolityAdapter$TopHolder_ViewBinding implements Unbinder {
  private PolityAdapter.TopHolder target;

  public PolityAdapter$TopHolder_ViewBinding(PolityAdapter.TopHolder target, View source) {
    this.target = target;

    // The field is named mCol but is found under the id col, so a rename on either side must keep
    // both in step.
    target.mCol = Utils.findRequiredViewAsType(source, R.id.col, "field 'mCol'", ColumnView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCol = null;
  }
}
