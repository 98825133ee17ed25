/*
 * Binds CommunityAllFragment's tab, menu and pager fields to their views under the given root
 * view, and sends clicks on menu to onViewClicked through ButterKnife's debouncing listener, which
 * drops rapid repeat clicks. unbind nulls the three fields, removes the click listener, and throws
 * if it is called a second time.
 */
package com.bradetro.rizhao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityAllFragment_ViewBinding implements Unbinder {
  private CommunityAllFragment target;

  /**
   * The menu view is also kept here so unbind can remove its click listener after target.menu has
   * been set to null.
   */
  private View menuView;

  @UiThread
  public CommunityAllFragment_ViewBinding(final CommunityAllFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing-view error points to each use.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAllFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.menu = null;
    target.pager = null;

    // Removing the listener frees the anonymous listener's reference to the fragment, which would
    // otherwise live on through the view.
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
