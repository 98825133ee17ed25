/*
 * Binds the views of an address row holder to its fields and later releases them. The constructor
 * looks up each view by id in the row view and stores it on the holder. unbind drops the holder
 * reference and nulls every field, and may run only once.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class AddressAdapter$FollowHolder_ViewBinding implements Unbinder {
  private AddressAdapter.FollowHolder target;

  public AddressAdapter$FollowHolder_ViewBinding(AddressAdapter.FollowHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.addeess = Utils.findRequiredViewAsType(source, R.id.address, "field 'addeess'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.modify = Utils.findRequiredView(source, R.id.modify, "field 'modify'");
  }

  @Override
  public void unbind() {
    AddressAdapter.FollowHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder's fields are cleared
    // just once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.num = null;
    target.addeess = null;
    target.tag = null;
    target.modify = null;
  }
}
