/*
 * Butter Knife binding for NewsBroadcastFragment: the constructor looks up the required R.id.rec
 * view as a RecyclerWrapView and stores it in mRec. unbind clears both the target and mRec, and a
 * second call throws IllegalStateException. The fragment's reply callbacks test mRec for null to
 * detect a finished unbind.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class NewsBroadcastFragment_ViewBinding implements Unbinder {
  private NewsBroadcastFragment target;

  @UiThread
  public NewsBroadcastFragment_ViewBinding(NewsBroadcastFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
