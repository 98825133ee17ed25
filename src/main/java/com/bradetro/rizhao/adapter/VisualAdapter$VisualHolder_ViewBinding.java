/*
 * Does the same binding as for ChannelHolder but for VisualAdapter.VisualHolder, which the adapter
 * uses for both the plain and the scroll layouts, so both layouts must contain name, more and rec
 * with these view classes.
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

public class VisualAdapter$VisualHolder_ViewBinding implements Unbinder {
  private VisualAdapter.VisualHolder target;

  @UiThread
  public VisualAdapter$VisualHolder_ViewBinding(VisualAdapter.VisualHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualAdapter.VisualHolder target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
    target.rec = null;
  }
}
