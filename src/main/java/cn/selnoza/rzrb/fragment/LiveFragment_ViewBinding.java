/*
 * Looks up the live_rec view in the given root and stores it in LiveFragment's mRec field; unbind
 * clears that field again and may run only once.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.live_rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
