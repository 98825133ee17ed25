/*
 * Binds the picture and title of a TV card to the holder's fields and nulls them on unbind so the
 * holder no longer keeps the views.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class VisualItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisualItemAdapter.ViewHolder target;

  @UiThread
  public VisualItemAdapter$ViewHolder_ViewBinding(VisualItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the error.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualItemAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre = null;
    target.mTitle = null;
  }
}
