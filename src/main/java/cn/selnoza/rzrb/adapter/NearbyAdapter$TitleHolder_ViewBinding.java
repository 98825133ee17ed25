/*
 * Links a TitleHolder's name and more fields to the two TextImageView views with ids name and
 * more, and releases them in unbind, after which a further unbind throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class NearbyAdapter$TitleHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.TitleHolder target;

  public NearbyAdapter$TitleHolder_ViewBinding(NearbyAdapter.TitleHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextImageView.class);
    // Both lookups also check that the view is a TextImageView and fail with the field name
    // otherwise.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
  }
}
