/*
 * Binds a NotifyHolder's title text and preview image to its row view; unbind clears both and
 * forgets the holder, so calling it twice throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NearbyAdapter$NotifyHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NotifyHolder target;

  public NearbyAdapter$NotifyHolder_ViewBinding(NearbyAdapter.NotifyHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The field pre takes the view whose id is icon; NotifyHolder loads the first picsrc image
    // into it when bound.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
