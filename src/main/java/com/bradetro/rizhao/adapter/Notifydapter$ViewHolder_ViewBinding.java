/*
 * Binds the title text and icon image of a Notifydapter.ViewHolder from its row view, and nulls
 * both fields in unbind, which throws if the bindings were already cleared.
 */
package com.bradetro.rizhao.adapter;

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
    // The pre field is bound to the view with id icon, matching its @BindView in Notifydapter.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    Notifydapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
