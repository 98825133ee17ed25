/*
 * Binds a service row holder to the icon image and name text views found in its item view, and
 * sets both fields back to null when the binding is released.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ServiceAdapter$MediaHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.MediaHolder target;

  public ServiceAdapter$MediaHolder_ViewBinding(ServiceAdapter.MediaHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceAdapter.MediaHolder target = this.target;
    // Releasing twice throws, because the first unbind has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
