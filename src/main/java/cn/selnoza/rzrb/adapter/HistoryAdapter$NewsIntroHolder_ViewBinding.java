/*
 * Looks up the intro row's TextView with id title and ImageView with id icon in the row view, and
 * stores them in the holder's mTitle and mIcon fields. unbind later clears both fields and forgets
 * the holder.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class HistoryAdapter$NewsIntroHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.NewsIntroHolder target;

  @UiThread
  public HistoryAdapter$NewsIntroHolder_ViewBinding(HistoryAdapter.NewsIntroHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.NewsIntroHolder target = this.target;
    // The holder reference is cleared before the fields, and a repeated unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
