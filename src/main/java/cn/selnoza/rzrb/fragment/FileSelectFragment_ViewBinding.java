/*
 * Binds the fragment's mRec field to the required view with id rec when constructed, and clears it
 * again on unbind.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class FileSelectFragment_ViewBinding implements Unbinder {
  private FileSelectFragment target;

  @UiThread
  public FileSelectFragment_ViewBinding(FileSelectFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSelectFragment target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
