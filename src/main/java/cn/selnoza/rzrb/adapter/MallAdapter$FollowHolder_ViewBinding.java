/*
 * Wires a MallAdapter.FollowHolder's icon, name and price fields to views found by id in the row
 * view, and clears them again on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class MallAdapter$FollowHolder_ViewBinding implements Unbinder {
  private MallAdapter.FollowHolder target;

  public MallAdapter$FollowHolder_ViewBinding(MallAdapter.FollowHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view found there has another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.title, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.price, "field 'mDes'", TextView.class);
  }

  @Override
  public void unbind() {
    MallAdapter.FollowHolder target = this.target;
    // A second unbind call throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDes = null;
  }
}
