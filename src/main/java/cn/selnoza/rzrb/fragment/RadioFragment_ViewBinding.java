/*
 * Butter Knife view binder for RadioFragment: the constructor looks up the required
 * RecyclerWrapView by id and stores it in mRec, and unbind clears it.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
