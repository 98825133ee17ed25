/*
 * Attaches CopyTextFragment.mRec to the RecyclerWrapView with id rec in the inflated layout, and
 * detaches it on unbind.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class CopyTextFragment_ViewBinding implements Unbinder {
  private CopyTextFragment target;

  public CopyTextFragment_ViewBinding(CopyTextFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    CopyTextFragment target = this.target;
    // Guards against a repeated unbind: the first call sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
