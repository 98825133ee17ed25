/*
 * Binds a NewsItemHolder's title, icon, description and author views under its row, and on unbind
 * releases all four and marks the binding as cleared.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NearbyAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsItemHolder target;

  public NearbyAdapter$NewsItemHolder_ViewBinding(NearbyAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // The author id is required as well, so a layout without it fails here with an
    // IllegalStateException rather than later, when onBind writes the nickname.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
  }
}
