/*
 * Fills MediaHolder's six view fields from its item view. logo and name may be missing, but the
 * other four must exist. unbind clears all six and may be called once.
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

public class NewsAdapter$MediaHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaHolder target;

  @UiThread
  public NewsAdapter$MediaHolder_ViewBinding(NewsAdapter.MediaHolder target, View source) {
    this.target = target;

    // Optional lookups leave logo and name null when the layout has no such id. This lets one
    // holder class serve layouts with or without them, and it is why MediaHolder.onBind checks
    // logo before using either.
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The remaining four are required and throw if they are absent or of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.MediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.title = null;
    target.icon = null;
    target.author = null;
    target.date = null;
  }
}
