/*
 * Binds MediaTopHolder's grid RecyclerView and its left and right indicator views, and clears all
 * three on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$MediaTopHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaTopHolder target;

  @UiThread
  public NewsAdapter$MediaTopHolder_ViewBinding(NewsAdapter.MediaTopHolder target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    // left and right are found as plain Views because the holder only changes their visibility.
    // They are still required.
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes repeated calls fail at the check.
    NewsAdapter.MediaTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.left = null;
    target.right = null;
  }
}
