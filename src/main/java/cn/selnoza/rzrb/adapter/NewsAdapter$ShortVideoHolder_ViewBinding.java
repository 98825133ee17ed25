/*
 * Binds ShortVideoHolder's header image, horizontal video list and "more" view, and clears them on
 * unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$ShortVideoHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ShortVideoHolder target;

  @UiThread
  public NewsAdapter$ShortVideoHolder_ViewBinding(NewsAdapter.ShortVideoHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    // more is found as a plain View, since the holder only tags it and sets a click listener on
    // it.
    target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run once; a null target means the bindings are already cleared.
    NewsAdapter.ShortVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rec = null;
    target.more = null;
  }
}
