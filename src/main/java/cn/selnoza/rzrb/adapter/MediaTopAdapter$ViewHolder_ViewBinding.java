/*
 * Wires a MediaTopAdapter.ViewHolder's icon and name fields to views found by id in the row, and
 * clears them on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class MediaTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaTopAdapter.ViewHolder target;

  public MediaTopAdapter$ViewHolder_ViewBinding(MediaTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view is of another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaTopAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
