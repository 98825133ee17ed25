/*
 * Attaches the channel row's views, a name image, a more TextImageView and a nested RecyclerView,
 * to a VisualAdapter.ChannelHolder, and unbind clears them. Each lookup searches the row root by
 * id and fails with IllegalStateException if the view is missing or of another class.
 */
package com.bradetro.rizhao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class VisualAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private VisualAdapter.ChannelHolder target;

  @UiThread
  public VisualAdapter$ChannelHolder_ViewBinding(VisualAdapter.ChannelHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualAdapter.ChannelHolder target = this.target;
    // A repeated unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
    target.rec = null;
  }
}
