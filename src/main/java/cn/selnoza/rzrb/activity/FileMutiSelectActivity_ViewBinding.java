/*
 * Binds FileMutiSelectActivity's tab and pager fields to their views by id, throwing if either is
 * missing or of another type. unbind nulls both fields and throws if the binding was already
 * cleared.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class FileMutiSelectActivity_ViewBinding implements Unbinder {
  private FileMutiSelectActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must be set before this
   * runs.
   */
  @UiThread
  public FileMutiSelectActivity_ViewBinding(FileMutiSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileMutiSelectActivity_ViewBinding(FileMutiSelectActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileMutiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;
  }
}
