/*
 * Connects the top holder to the ColumnView under the row root that lays out its service grid, and
 * clears that reference on unbind. Calling unbind twice throws.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.ColumnView;

public class PolityAdapter$TopHolder_ViewBinding implements Unbinder {
  private PolityAdapter.TopHolder target;

  public PolityAdapter$TopHolder_ViewBinding(PolityAdapter.TopHolder target, View source) {
    this.target = target;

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
