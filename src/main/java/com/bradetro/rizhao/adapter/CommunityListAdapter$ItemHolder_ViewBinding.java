/*
 * Finds the title, des, info and type text views of a community list row inside the source view
 * and stores them in the ItemHolder's fields, and unbind later nulls them. A view that is missing
 * or of the wrong type makes the lookup throw at once, with the field named in the message.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.ItemHolder target;

  public CommunityListAdapter$ItemHolder_ViewBinding(CommunityListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityListAdapter.ItemHolder target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.des = null;
    target.info = null;
    target.type = null;
  }
}
