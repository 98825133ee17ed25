/*
 * Looks up the AutoViewPager with id auto in the notice row and stores it in the holder's pager
 * field. unbind later clears that field and drops the holder reference.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.AutoViewPager;

public class HistoryAdapter$NewsNotifyHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.NewsNotifyHolder target;

  @UiThread
  public HistoryAdapter$NewsNotifyHolder_ViewBinding(HistoryAdapter.NewsNotifyHolder target,
      View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'pager'", AutoViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.NewsNotifyHolder target = this.target;
    // A repeated unbind throws once the holder reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.pager = null;
  }
}
