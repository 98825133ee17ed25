/*
 * Connects VideoNewsListActivity to its layout: the constructor finds the view with id mRec under
 * the given root, checks that it is a RecyclerWrapView and stores it in the activity's mRec field.
 * The one-argument constructor uses the window's decor view as that root. unbind clears the field
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class VideoNewsListActivity_ViewBinding implements Unbinder {
  private VideoNewsListActivity target;

  @UiThread
  public VideoNewsListActivity_ViewBinding(VideoNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoNewsListActivity_ViewBinding(VideoNewsListActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
