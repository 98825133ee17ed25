/*
 * ButterKnife view binding that finds the required RecyclerWrapView with id rec and stores it in
 * the activity's mRec. unbind nulls that field and the stored target, so calling unbind a second
 * time throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class TopicNewsListActivity_ViewBinding implements Unbinder {
  private TopicNewsListActivity target;

  @UiThread
  public TopicNewsListActivity_ViewBinding(TopicNewsListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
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
