/*
 * Looks up the title text and preview image of a live channel row by id and stores them in
 * TVHAdapter.ViewHolder; unbind() clears both and throws if the binding was already cleared.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class TVHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TVHAdapter.ViewHolder target;

  public TVHAdapter$ViewHolder_ViewBinding(TVHAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The preview is looked up under the pre id, so the inflated row layout must contain a view
    // with that id.
    target.pre = Utils.findRequiredViewAsType(source, R.id.pre, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    TVHAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
