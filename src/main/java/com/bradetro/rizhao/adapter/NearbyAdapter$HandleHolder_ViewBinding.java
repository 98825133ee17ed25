/*
 * Connects a HandleHolder to the two LinearLayout buttons of its row by id, and releases them on
 * unbind so the holder keeps no views.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NearbyAdapter$HandleHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.HandleHolder target;

  public NearbyAdapter$HandleHolder_ViewBinding(NearbyAdapter.HandleHolder target, View source) {
    this.target = target;

    target.sendService = Utils.findRequiredViewAsType(source, R.id.send_service, "field 'sendService'", LinearLayout.class);
    target.askHelp = Utils.findRequiredViewAsType(source, R.id.ask_help, "field 'askHelp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.HandleHolder target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendService = null;
    target.askHelp = null;
  }
}
