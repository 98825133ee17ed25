/*
 * Wires a MediaRecommendAdapter.ViewHolder's icon, name and handle fields to views found by id in
 * the row view, and nulls them again on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class MediaRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaRecommendAdapter.ViewHolder target;

  public MediaRecommendAdapter$ViewHolder_ViewBinding(MediaRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups fail if an id is missing from the row or the view found has a different type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaRecommendAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.handle = null;
  }
}
