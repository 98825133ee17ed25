/*
 * Binds the two rows and the marquee title of NewsNotifyHolder and clears them on unbind. The
 * vertical ticker in the same layout is not bound here; the holder finds it with findViewById.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.MarqueTextView;

public class NewsAdapter$NewsNotifyHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsNotifyHolder target;

  @UiThread
  public NewsAdapter$NewsNotifyHolder_ViewBinding(NewsAdapter.NewsNotifyHolder target,
      View source) {
    this.target = target;

    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    // tvFirst must be the project's MarqueTextView, which onBind sets up to scroll the first
    // headline.
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", MarqueTextView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Any second unbind throws at this check.
    NewsAdapter.NewsNotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFirst = null;
    target.tvFirst = null;
    target.llSecond = null;
  }
}
