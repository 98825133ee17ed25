/*
 * Binds the name image, the more label and the nested RecyclerView of a channel block to the
 * ChannelHolder's fields, and releases them on unbind so the holder stops holding the views.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class VisualAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private VisualAdapter.ChannelHolder target;

  @UiThread
  public VisualAdapter$ChannelHolder_ViewBinding(VisualAdapter.ChannelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualAdapter.ChannelHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind hits this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
    target.rec = null;
  }
}
