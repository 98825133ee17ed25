/*
 * Resolves the single AutoViewPager of a NewsNotifyHolder row, id auto, into its pager field, and
 * nulls it on unbind; after the first unbind the binding holds no target, so any further call
 * throws instead of clearing the field again.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.AutoViewPager;

public class NearbyAdapter$NewsNotifyHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsNotifyHolder target;

  public NearbyAdapter$NewsNotifyHolder_ViewBinding(NearbyAdapter.NewsNotifyHolder target,
      View source) {
    this.target = target;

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
