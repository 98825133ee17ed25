/*
 * Binds a NewsMutiHolder's title text, image grid (id col) and description text under its row
 * view, and clears the three on unbind.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.ColumnView;

public class NearbyAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsMutiHolder target;

  public NearbyAdapter$NewsMutiHolder_ViewBinding(NearbyAdapter.NewsMutiHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The grid must be a ColumnView, because onBind sets its column count, rate and adapter;
    // another view type under col fails here with an IllegalStateException.
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsMutiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.col = null;
    target.mDes = null;
  }
}
