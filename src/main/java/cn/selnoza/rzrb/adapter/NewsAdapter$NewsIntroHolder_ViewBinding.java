/*
 * Binds the title and icon of NewsIntroHolder, which onBind fills with the bean's title and
 * picture, and clears both on unbind.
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

public class NewsAdapter$NewsIntroHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsIntroHolder target;

  @UiThread
  public NewsAdapter$NewsIntroHolder_ViewBinding(NewsAdapter.NewsIntroHolder target, View source) {
    this.target = target;

    // Both views are required, so a missing id fails when the holder is created.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed; the cleared target enforces this.
    NewsAdapter.NewsIntroHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
