/*
 * Connects TopicNewsListActivity's list field to the rec view in its layout; the constructor looks
 * it up and casts it, and unbind nulls it once, throwing on a second call.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class TopicNewsListActivity_ViewBinding implements Unbinder {
  private TopicNewsListActivity target;

  @UiThread
  public TopicNewsListActivity_ViewBinding(TopicNewsListActivity target) {
    // Without an explicit root, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicNewsListActivity_ViewBinding(TopicNewsListActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
