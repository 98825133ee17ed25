/*
 * Wires the four text views of a community list row into the row holder and releases them again.
 * The constructor looks up each view by id under the row's root view, checks its class and writes
 * it into the holder's field. unbind nulls those same fields, and the holder's bind code relies on
 * the constructor having run first.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.ItemHolder target;

  @UiThread
  public CommunityListAdapter$ItemHolder_ViewBinding(CommunityListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListAdapter.ItemHolder target = this.target;
    // Because target is cleared first, a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.des = null;
    target.info = null;
    target.type = null;
  }
}
