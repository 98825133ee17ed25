/*
 * Finds the single preview image of a short video cell, stored under the icon id, and assigns it
 * to the holder's pre field; unbind() clears it and throws if called a second time.
 */
package com.bradetro.rizhao.adapter;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre = null;
  }
}
