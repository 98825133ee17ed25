/*
 * Connects VisualFragment to its layout. The constructor looks up the tab and pager views and
 * assigns them to the fragment's fields. unbind clears both fields and drops the reference to the
 * fragment.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class VisualFragment_ViewBinding implements Unbinder {
  private VisualFragment target;

  @UiThread
  public VisualFragment_ViewBinding(VisualFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    final VisualFragment target = this.target;
    // Calling unbind after it has already run throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;
  }
}
