/*
 * Binds the rec view of FollowerNewsFragment's layout to its mRec field and clears that field on
 * unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class FollowerNewsFragment_ViewBinding implements Unbinder {
  private FollowerNewsFragment target;

  public FollowerNewsFragment_ViewBinding(FollowerNewsFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    FollowerNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
