/*
 * Wires MainActivity's content container and five bottom tab views out of a root view, and sends a
 * click on any tab to the activity's single onViewClicked handler. The constructor looks up each
 * view by id with ButterKnife's Utils, which throws when a required view is missing or has the
 * wrong class, then assigns it to the activity field and keeps its own reference. unbind later
 * uses those references to remove every click listener and clears the activity fields, and it may
 * run only once.
 */
package com.bradetro.rizhao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TabLinearLayout;
import com.bradetro.rizhao.views.WindowInsetsFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * One reference per clickable tab (home, lib, lesson, copy, mine), kept only so unbind can
   * detach its listener after the activity's fields are cleared.
   */
  private View view2131296663;

  private View view2131296665;

  private View view2131296664;

  private View view2131296662;

  private View view2131296666;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The container is only looked up and cast; unlike the tabs it gets no click listener.
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", WindowInsetsFrameLayout.class);
    // The quoted description is what the thrown exception reports when this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.main_home, "field 'mMainHome' and method 'onViewClicked'");
    target.mMainHome = Utils.castView(view, R.id.main_home, "field 'mMainHome'", TabLinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every tab calls the same handler, so the activity must tell tabs apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lib, "field 'mMainLib' and method 'onViewClicked'");
    target.mMainLib = Utils.castView(view, R.id.main_lib, "field 'mMainLib'", TabLinearLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lesson, "field 'mMainLesson' and method 'onViewClicked'");
    target.mMainLesson = Utils.castView(view, R.id.main_lesson, "field 'mMainLesson'", TabLinearLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_copy, "field 'mMainCopy' and method 'onViewClicked'");
    target.mMainCopy = Utils.castView(view, R.id.main_copy, "field 'mMainCopy'", TabLinearLayout.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine, "field 'mMainMine' and method 'onViewClicked'");
    target.mMainMine = Utils.castView(view, R.id.main_mine, "field 'mMainMine'", TabLinearLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind, because the activity reference is the only state showing
    // whether bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mMainHome = null;
    target.mMainLib = null;
    target.mMainLesson = null;
    target.mMainCopy = null;
    target.mMainMine = null;

    // Listeners are removed through the references held here, because the activity's own fields
    // were nulled just above.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
