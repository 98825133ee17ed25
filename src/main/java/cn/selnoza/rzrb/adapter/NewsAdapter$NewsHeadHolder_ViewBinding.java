/*
 * Binds the carousel, menu grid and caption views of NewsHeadHolder and clears them on unbind. The
 * holder configures all three in onBind, so these lookups must succeed before any bind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.ColumnView;

public class NewsAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsHeadHolder target;

  @UiThread
  public NewsAdapter$NewsHeadHolder_ViewBinding(NewsAdapter.NewsHeadHolder target, View source) {
    this.target = target;

    // Typed lookups for the project's AutoViewPager and ColumnView. A layout with a different
    // class at these ids throws here.
    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'autoViewPager'", AutoViewPager.class);
    target.columnView = Utils.findRequiredViewAsType(source, R.id.col, "field 'columnView'", ColumnView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null.
    NewsAdapter.NewsHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoViewPager = null;
    target.columnView = null;
    target.title = null;
  }
}
