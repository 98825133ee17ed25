/*
 * Binds HomeFragment's thirteen view fields from the inflated layout when constructed, and unbind
 * nulls all of them. Each lookup is required, so a missing id, or a view of the wrong type for a
 * typed field, throws during binding rather than leaving the field null.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * target is kept only so that unbind can find the fragment whose fields it must clear.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mHomeTab'", TabLayout.class);
    target.mHomePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'mHomePager'", ViewPager.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'more'", ImageView.class);
    // scan, search, broke and mall are declared as plain View, so they are bound with
    // findRequiredView and no type check.
    target.scan = Utils.findRequiredView(source, R.id.scan, "field 'scan'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weatherIcon'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.broke = Utils.findRequiredView(source, R.id.broke, "field 'broke'");
    target.mall = Utils.findRequiredView(source, R.id.mall, "field 'mall'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list needs the same
    // entry in the other.
    target.mHomeTab = null;
    target.mHomePager = null;
    target.mBar = null;
    target.more = null;
    target.scan = null;
    target.logo = null;
    target.search = null;
    target.keywords = null;
    target.temperature = null;
    target.weatherIcon = null;
    target.location = null;
    target.broke = null;
    target.mall = null;
  }
}
