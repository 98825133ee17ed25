/*
 * Attaches a child tile's image and title to a VisualItemAdapter.ViewHolder, storing the image
 * under field pre though its layout id is icon, and unbind clears both fields.
 */
package com.bradetro.rizhao.adapter;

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

    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualItemAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre = null;
    target.mTitle = null;
  }
}
