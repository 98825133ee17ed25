/*
 * Looks up ForumItemActivity's six header, tab and pager views by id and stores them in its
 * fields; unbind nulls those fields again. Each lookup is required and typed, so a layout that
 * lacks one of these ids, or has a view of another class under it, fails while binding instead of
 * leaving a null field.
 */
package cn.selnoza.rzrb.activity;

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

  public ForumItemActivity_ViewBinding(ForumItemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForumItemActivity_ViewBinding(ForumItemActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The titleRight field is the view with id title_right_icon, not title_right.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRight'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ForumItemActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.title = null;
    target.tab = null;
    target.container = null;
  }
}
