/*
 * Binds the single title view of a BroadcastTitleHolder and releases it on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$BroadcastTitleHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BroadcastTitleHolder target;

  @UiThread
  public NewsAdapter$BroadcastTitleHolder_ViewBinding(NewsAdapter.BroadcastTitleHolder target,
      View source) {
    this.target = target;

    // Throws while the holder is being created if the layout has no title of TextView type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes any later unbind throw.
    NewsAdapter.BroadcastTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
