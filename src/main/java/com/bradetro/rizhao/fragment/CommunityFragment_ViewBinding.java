/*
 * Binds CommunityFragment's `tab`, `menu` and `pager` from the source view by id. Clicks on `menu`
 * go through a debouncing listener to `onViewClicked`. `unbind` clears these fields and detaches
 * the click listener, and it can succeed only once.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * The menu view is kept so that `unbind` can remove its click listener.
   */
  private View menuView;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    View view;
    // `findRequiredView` fails if the id is absent; the quoted text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.menu = null;
    target.pager = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
