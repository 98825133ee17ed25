/*
 * Looks up the multi-image story row's title, ColumnView grid, description and author views by id
 * and assigns them to the holder's fields. Each lookup requires the view to exist with the stated
 * type. unbind later sets all four fields back to null.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ColumnView;

public class HistoryAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.NewsMutiHolder target;

  @UiThread
  public HistoryAdapter$NewsMutiHolder_ViewBinding(HistoryAdapter.NewsMutiHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.NewsMutiHolder target = this.target;
    // Unbinding twice throws, because the first call has already set the holder reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitle = null;
    target.col = null;
    target.mDes = null;
    target.author = null;
  }
}
