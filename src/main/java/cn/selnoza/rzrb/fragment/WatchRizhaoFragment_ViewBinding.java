/*
 * Binds and releases the view field of WatchRizhaoFragment. The constructor looks up the required
 * RecyclerWrapView by id and assigns it; unbind clears it and the target, and a second call throws
 * IllegalStateException.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class WatchRizhaoFragment_ViewBinding implements Unbinder {
  private WatchRizhaoFragment target;

  @UiThread
  public WatchRizhaoFragment_ViewBinding(WatchRizhaoFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchRizhaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
