/*
 * Binds a NewsHeadHolder to its row: the AutoViewPager with id auto and the ColumnView with id
 * col, both project view classes. The constructor resolves them and unbind nulls them again.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.ColumnView;

public class NearbyAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsHeadHolder target;

  public NearbyAdapter$NewsHeadHolder_ViewBinding(NearbyAdapter.NewsHeadHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the view is absent or is not an
    // AutoViewPager.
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
