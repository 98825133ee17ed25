/*
 * Looks up the title and icon views of one left-hand playbill row and stores them in a
 * PlaybillLeftAdapter.ViewHolder; a missing or wrongly typed view throws IllegalStateException.
 * unbind clears both fields and throws if called twice.
 */
package cn.selnoza.rzrb.adapter;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.icon = null;
  }
}
