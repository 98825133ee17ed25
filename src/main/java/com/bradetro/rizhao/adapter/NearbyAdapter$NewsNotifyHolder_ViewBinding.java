/*
 * Binds the single AutoViewPager (id auto) of a NewsNotifyHolder and nulls it on unbind; a second
 * unbind throws because the target is already gone.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.AutoViewPager;

public class NearbyAdapter$NewsNotifyHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsNotifyHolder target;

  public NearbyAdapter$NewsNotifyHolder_ViewBinding(NearbyAdapter.NewsNotifyHolder target,
      View source) {
    this.target = target;

    // onBind hands its adapter to this pager, so this lookup has to succeed before any bind.
    target.pager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'pager'", AutoViewPager.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsNotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
