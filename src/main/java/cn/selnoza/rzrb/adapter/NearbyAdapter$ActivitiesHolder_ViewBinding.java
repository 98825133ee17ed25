/*
 * Connects an ActivitiesHolder's icon, title and des fields to the views with those ids in the row
 * view, and releases them again later. The constructor fills the fields from source; unbind nulls
 * them and drops the target.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NearbyAdapter$ActivitiesHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.ActivitiesHolder target;

  public NearbyAdapter$ActivitiesHolder_ViewBinding(NearbyAdapter.ActivitiesHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.ActivitiesHolder target = this.target;
    // target is already null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.des = null;
  }
}
