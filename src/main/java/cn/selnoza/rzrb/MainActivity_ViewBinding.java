/*
 * Binds MainActivity's views and click handling. The constructor looks up each required view under
 * a source view and stores it in the activity's fields. It routes clicks on five tab views to
 * target.onViewClicked through debounced listeners. The same tab views are kept in this object's
 * own fields so unbind can later detach those listeners. unbind works once per binding; a second
 * call throws IllegalStateException because target is already null by then.
 */
package cn.selnoza.rzrb;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.views.TabLinearLayout;
import cn.selnoza.rzrb.views.WindowInsetsFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Same view as the activity's tab field, kept here only so unbind can still clear its click
   * listener after the activity field has been nulled.
   */
  private View view7f090197;

  private View view7f090199;

  private View view7f090198;

  private View view7f090196;

  private View view7f09019a;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * this constructor runs, or the required lookups below throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw; the quoted description names the
    // field in that error message.
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", WindowInsetsFrameLayout.class);
    View view;
    // findRequiredView and castView are split so the uncast view can be kept for the listener and
    // for unbind, while the field gets the typed TabLinearLayout.
    view = Utils.findRequiredView(source, R.id.main_home, "field 'mMainHome' and method 'onViewClicked'");
    target.mMainHome = Utils.castView(view, R.id.main_home, "field 'mMainHome'", TabLinearLayout.class);
    view7f090197 = view;
    // All five tabs share target.onViewClicked, so that method must tell the tabs apart by the
    // clicked view; the debouncing listener keeps a burst of taps from giving several calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lib, "field 'mMainLib' and method 'onViewClicked'");
    target.mMainLib = Utils.castView(view, R.id.main_lib, "field 'mMainLib'", TabLinearLayout.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lesson, "field 'mMainLesson' and method 'onViewClicked'");
    target.mMainLesson = Utils.castView(view, R.id.main_lesson, "field 'mMainLesson'", TabLinearLayout.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_copy, "field 'mMainCopy' and method 'onViewClicked'");
    target.mMainCopy = Utils.castView(view, R.id.main_copy, "field 'mMainCopy'", TabLinearLayout.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine, "field 'mMainMine' and method 'onViewClicked'");
    target.mMainMine = Utils.castView(view, R.id.main_mine, "field 'mMainMine'", TabLinearLayout.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Taken from the id patent and stored in the field parent; unlike the tabs, it gets no
    // listener.
    target.parent = Utils.findRequiredViewAsType(source, R.id.patent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Reading target into a local first lets the fields be nulled on it after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mMainHome = null;
    target.mMainLib = null;
    target.mMainLesson = null;
    target.mMainCopy = null;
    target.mMainMine = null;
    target.parent = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
