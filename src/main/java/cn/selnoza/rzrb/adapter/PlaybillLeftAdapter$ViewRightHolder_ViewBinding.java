/*
 * Fills the title, type and date fields of a PlaybillLeftAdapter.ViewRightHolder from one row,
 * failing with IllegalStateException when a view is absent or of the wrong type. unbind nulls the
 * three fields and rejects a repeated call, since target is cleared the first time.
 */
package cn.selnoza.rzrb.adapter;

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
