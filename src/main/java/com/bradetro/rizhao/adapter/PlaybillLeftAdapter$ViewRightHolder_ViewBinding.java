/*
 * Connects a right-column playbill row holder to its title, type and date text views found under
 * the row root, and drops those references on unbind so the holder no longer keeps the views.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PlaybillLeftAdapter$ViewRightHolder_ViewBinding implements Unbinder {
  private PlaybillLeftAdapter.ViewRightHolder target;

  public PlaybillLeftAdapter$ViewRightHolder_ViewBinding(PlaybillLeftAdapter.ViewRightHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or holds a view
    // of another type under it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaybillLeftAdapter.ViewRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.type = null;
    target.date = null;
  }
}
