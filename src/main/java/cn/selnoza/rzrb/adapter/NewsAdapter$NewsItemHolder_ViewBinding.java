/*
 * Binds the six views of NewsItemHolder: title, picture, date line, author, the type view that
 * starts playback, and the type label. unbind clears them once.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class NewsAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsItemHolder target;

  @UiThread
  public NewsAdapter$NewsItemHolder_ViewBinding(NewsAdapter.NewsItemHolder target, View source) {
    this.target = target;

    // All lookups are required and throw at holder creation when an id is missing or has the wrong
    // class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    // type is looked up as the project's TextImageView. NewsItemHolder shows or hides it and
    // attaches the playback click handler to it.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextImageView.class);
    target.newsType = Utils.findRequiredViewAsType(source, R.id.newstype, "field 'newsType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of running again.
    NewsAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
    target.type = null;
    target.newsType = null;
  }
}
