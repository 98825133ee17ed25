/*
 * Binds the icon, title, play number and info views of a news row to
 * WatchRizhaoAdapter.ViewHolder, and unbind releases them. Lookups are by id inside the row root
 * and throw IllegalStateException when a view is missing or of the wrong class.
 */
package com.bradetro.rizhao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class WatchRizhaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatchRizhaoAdapter.ViewHolder target;

  @UiThread
  public WatchRizhaoAdapter$ViewHolder_ViewBinding(WatchRizhaoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playNumber = Utils.findRequiredViewAsType(source, R.id.play_number, "field 'playNumber'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchRizhaoAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, unbind works once and throws on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.playNumber = null;
    target.info = null;
  }
}
