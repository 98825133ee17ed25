/*
 * Binds the five views of NewsMutiHolder, the holder used for any view type that is not listed
 * explicitly, and clears them on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.TextImageView;

public class NewsAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsMutiHolder target;

  @UiThread
  public NewsAdapter$NewsMutiHolder_ViewBinding(NewsAdapter.NewsMutiHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // col is a ColumnView that NewsMutiHolder fills with one, two or three image columns depending
    // on displayType.
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextImageView.class);
    target.newsType = Utils.findRequiredViewAsType(source, R.id.newstype, "field 'newsType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind runs once; later calls throw because target is null.
    NewsAdapter.NewsMutiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.col = null;
    target.mDes = null;
    target.type = null;
    target.newsType = null;
  }
}
