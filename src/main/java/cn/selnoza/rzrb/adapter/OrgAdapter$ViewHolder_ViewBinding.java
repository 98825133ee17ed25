/*
 * Binds an OrgAdapter.ViewHolder's name and icon fields to the views with those ids in one row,
 * throwing IllegalStateException if either is absent or of another type. unbind clears both fields
 * and fails on a second call.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class OrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgAdapter.ViewHolder target;

  public OrgAdapter$ViewHolder_ViewBinding(OrgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
