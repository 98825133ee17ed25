/*
 * Looks up the single-image story row's title, icon, description and author views by id in the row
 * view and assigns them to the holder's fields. Each lookup requires the view to exist with the
 * given type. unbind later sets all four fields back to null.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class HistoryAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.NewsItemHolder target;

  @UiThread
  public HistoryAdapter$NewsItemHolder_ViewBinding(HistoryAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.NewsItemHolder target = this.target;
    // Unbinding twice throws, because the first call has already set the holder reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
  }
}
