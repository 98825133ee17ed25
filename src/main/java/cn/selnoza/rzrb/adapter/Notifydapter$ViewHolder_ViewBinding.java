/*
 * Wires a Notifydapter.ViewHolder's title and pre fields to views found by id in the row, and
 * clears them on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class Notifydapter$ViewHolder_ViewBinding implements Unbinder {
  private Notifydapter.ViewHolder target;

  public Notifydapter$ViewHolder_ViewBinding(Notifydapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The field pre is bound to the view with id icon.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    Notifydapter.ViewHolder target = this.target;
    // A second unbind throws, as the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
