/*
 * Looks up by id the five views that TvDetailActivity needs in the inflated layout and assigns
 * them to its package-private fields, then nulls all of them on unbind. Every lookup is required,
 * so a layout that lacks one of these ids fails at bind time rather than later. mLine is fetched
 * as a plain View, so no type check is made for it.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class TvDetailActivity_ViewBinding implements Unbinder {
  private TvDetailActivity target;

  public TvDetailActivity_ViewBinding(TvDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TvDetailActivity_ViewBinding(TvDetailActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TvDetailActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields are nulled, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.mMenu = null;
    target.mLine = null;
    target.pro = null;
  }
}
