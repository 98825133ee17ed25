/*
 * Connects the icon image and name text of a service row to ServiceAdapter.MediaHolder by looking
 * up their ids in the row view; unbind() clears both references and can run only once per binding.
 */
package com.bradetro.rizhao.adapter;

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

    // Each required lookup throws if the row layout lacks the id or holds a view of another class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceAdapter.MediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
