/*
 * Wires the title field of a NewsRelativeAdapter.ViewHolder to the view with id title in the row,
 * and clears it on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsRelativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsRelativeAdapter.ViewHolder target;

  public NewsRelativeAdapter$ViewHolder_ViewBinding(NewsRelativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRelativeAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
