/*
 * Fills the five view fields of a BroadcastHolder from its item view and nulls them on unbind, so
 * that the holder keeps no view references after release.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$BroadcastHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the single permitted unbind.
   */
  private NewsAdapter.BroadcastHolder target;

  @UiThread
  public NewsAdapter$BroadcastHolder_ViewBinding(NewsAdapter.BroadcastHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required. A layout lacking any of these ids fails when the holder is
    // created, not later when it binds.
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws at the null check, because the first call already cleared target.
    NewsAdapter.BroadcastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.title = null;
    target.typeIcon = null;
    target.duration = null;
    target.bottom = null;
  }
}
