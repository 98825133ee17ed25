/*
 * Looks up the TextImageView with id title in the row view and stores it in the head holder's
 * title field. unbind clears that field and drops the holder reference.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class HistoryAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.NewsHeadHolder target;

  @UiThread
  public HistoryAdapter$NewsHeadHolder_ViewBinding(HistoryAdapter.NewsHeadHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.NewsHeadHolder target = this.target;
    // A second unbind finds the holder already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.title = null;
  }
}
