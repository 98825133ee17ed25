/*
 * Binds the name text and icon image of an OrgAdapter.ViewHolder from its row view; unbind nulls
 * both fields and throws if the bindings were already cleared.
 */
package com.bradetro.rizhao.adapter;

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

    // The lookup throws if the row lacks a TextView with id name, and the message names the field.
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
