/*
 * Looks up the recycler view by id and assigns it to the fragment's mRec, and unbind sets it back
 * to null; a second unbind throws IllegalStateException because target is already null.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class RecommendFollowerFragment_ViewBinding implements Unbinder {
  private RecommendFollowerFragment target;

  @UiThread
  public RecommendFollowerFragment_ViewBinding(RecommendFollowerFragment target, View source) {
    this.target = target;

    // This throws if the layout has no R.id.rec view or that view is not a RecyclerWrapView.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
