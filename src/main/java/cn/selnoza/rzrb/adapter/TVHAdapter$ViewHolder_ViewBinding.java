/*
 * Stores the title text view and the pre image view of a live channel row in the holder, and sets
 * both to null on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class TVHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TVHAdapter.ViewHolder target;

  public TVHAdapter$ViewHolder_ViewBinding(TVHAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws if the inflated layout has no view with id pre, or if that view is not an ImageView.
    target.pre = Utils.findRequiredViewAsType(source, R.id.pre, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    TVHAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
