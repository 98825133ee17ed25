/*
 * Connects a ForumActivity to its layout: the constructor looks up each annotated view by id,
 * stores it in the matching field, and routes the add button's clicks to onViewClicked. unbind
 * reverses this by clearing every field and the click listener, and may run only once per binding.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.IndicatorView;

public class ForumActivity_ViewBinding implements Unbinder {
  private ForumActivity target;

  private View view2131296293;

  @UiThread
  public ForumActivity_ViewBinding(ForumActivity target) {
    // With no root given, views are searched from the activity window's decor view, which covers
    // the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumActivity_ViewBinding(final ForumActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // has another type; the quoted text names the field in that message.
    target.menuPager = Utils.findRequiredViewAsType(source, R.id.menu_pager, "field 'menuPager'", ViewPager.class);
    target.indicate = Utils.findRequiredViewAsType(source, R.id.indicate, "field 'indicate'", IndicatorView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.mHomeSearch = Utils.findRequiredViewAsType(source, R.id.lib_search, "field 'mHomeSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", FloatingActionButton.class);
    // The add view is kept so unbind can detach its click listener.
    view2131296293 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so rapid
    // repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumActivity target = this.target;
    // target is nulled right after this check, so any later unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuPager = null;
    target.indicate = null;
    target.mBar = null;
    target.mHomeSearch = null;
    target.tabLayout = null;
    target.pager = null;
    target.add = null;

    view2131296293.setOnClickListener(null);
    view2131296293 = null;
  }
}
