/*
 * Binds the address holder's fields to views in the row by id and clears them again on unbind.
 */
package com.bradetro.rizhao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class AddressAdapter$FollowHolder_ViewBinding implements Unbinder {
  private AddressAdapter.FollowHolder target;

  @UiThread
  public AddressAdapter$FollowHolder_ViewBinding(AddressAdapter.FollowHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name only
    // labels the error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.addeess = Utils.findRequiredViewAsType(source, R.id.address, "field 'addeess'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    // modify is looked up as a plain View, so any view type is accepted.
    target.modify = Utils.findRequiredView(source, R.id.modify, "field 'modify'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.FollowHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.num = null;
    target.addeess = null;
    target.tag = null;
    target.modify = null;
  }
}
