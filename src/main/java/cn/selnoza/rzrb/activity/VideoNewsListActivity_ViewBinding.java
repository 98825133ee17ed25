/*
 * Connects VideoNewsListActivity's list field to the layout view with id rec, and clears it again
 * on unbind. The one-argument constructor looks the view up in the activity window's decor view.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class VideoNewsListActivity_ViewBinding implements Unbinder {
  private VideoNewsListActivity target;

  public VideoNewsListActivity_ViewBinding(VideoNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoNewsListActivity_ViewBinding(VideoNewsListActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    VideoNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
