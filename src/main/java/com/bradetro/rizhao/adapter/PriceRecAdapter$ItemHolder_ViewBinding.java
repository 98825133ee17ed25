/*
 * Connects a price row holder to its single title text view under the row root, and clears it on
 * unbind. A second unbind throws because the target is already null.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PriceRecAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PriceRecAdapter.ItemHolder target;

  public PriceRecAdapter$ItemHolder_ViewBinding(PriceRecAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceRecAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
