/*
 * Connects a left-column playbill row holder to its views: the constructor finds the title text
 * and the icon image under the row's root view and stores them in the holder, and unbind releases
 * them.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PlaybillLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaybillLeftAdapter.ViewHolder target;

  public PlaybillLeftAdapter$ViewHolder_ViewBinding(PlaybillLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaybillLeftAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already cleared and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.icon = null;
  }
}
