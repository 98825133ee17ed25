/*
 * Finds the name text view and icon image view in a row and stores them on the holder. unbind
 * clears both fields and throws if it is called again after the bindings are gone.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class AskingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskingAdapter.ViewHolder target;

  public AskingAdapter$ViewHolder_ViewBinding(AskingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AskingAdapter.ViewHolder target = this.target;
    // Clearing target first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
