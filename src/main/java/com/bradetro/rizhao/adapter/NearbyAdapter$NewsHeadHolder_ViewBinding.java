/*
 * Binds a NewsHeadHolder's carousel (id auto) and menu grid (id col) to views under its row, then
 * nulls both on unbind.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.ColumnView;

public class NearbyAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsHeadHolder target;

  public NearbyAdapter$NewsHeadHolder_ViewBinding(NearbyAdapter.NewsHeadHolder target,
      View source) {
    this.target = target;

    // Both fields have to be filled before the holder's onBind runs, since onBind calls setAdapter
    // on each of them without a null check.
    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'autoViewPager'", AutoViewPager.class);
    target.columnView = Utils.findRequiredViewAsType(source, R.id.col, "field 'columnView'", ColumnView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoViewPager = null;
    target.columnView = null;
  }
}
