/*
 * Binds the six views ForumItemActivity uses into its fields by id: the title bar parts, the tab
 * strip and the pager. With only a target, lookups start from the window's decor view. unbind sets
 * them all back to null and may run once; a second call throws IllegalStateException because
 * target was already cleared.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ForumItemActivity_ViewBinding implements Unbinder {
  private ForumItemActivity target;

  @UiThread
  public ForumItemActivity_ViewBinding(ForumItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumItemActivity_ViewBinding(ForumItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException when an id is missing from the
    // layout or its view has a different type, naming the field from the quoted text.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRight'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the binding is
    // released.
    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.title = null;
    target.tab = null;
    target.container = null;
  }
}
