/*
 * Binds NewsItemImageHolder's image, title, date text and type view, and clears them on unbind.
 * unbind is allowed once.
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

public class NewsAdapter$NewsItemImageHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsItemImageHolder target;

  @UiThread
  public NewsAdapter$NewsItemImageHolder_ViewBinding(NewsAdapter.NewsItemImageHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    // type must be a TextImageView. NewsItemImageHolder toggles it and attaches the playback click
    // handler when listening is enabled.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, so the call throws.
    NewsAdapter.NewsItemImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.des = null;
    target.type = null;
  }
}
