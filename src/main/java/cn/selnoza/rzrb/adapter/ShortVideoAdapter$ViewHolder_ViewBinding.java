/*
 * Finds the image view with id icon in a short video item, stores it in the holder's pre field,
 * and sets that field to null again on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ShortVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortVideoAdapter.ViewHolder target;

  public ShortVideoAdapter$ViewHolder_ViewBinding(ShortVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShortVideoAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre = null;
  }
}
