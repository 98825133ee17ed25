/*
 * Binds the tab layout and pager of a PoliticalDetailActivity to mHomeTab and mHomePager, failing
 * if either id is missing from the layout. Both fields are nulled on unbind. No click listeners
 * are installed, so unbind has only fields to clear.
 */
package cn.selnoza.rzrb.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PoliticalDetailActivity_ViewBinding implements Unbinder {
  private PoliticalDetailActivity target;

  public PoliticalDetailActivity_ViewBinding(PoliticalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliticalDetailActivity_ViewBinding(PoliticalDetailActivity target, View source) {
    this.target = target;

    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mHomeTab'", TabLayout.class);
    target.mHomePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'mHomePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PoliticalDetailActivity target = this.target;
    // Running unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTab = null;
    target.mHomePager = null;
  }
}
