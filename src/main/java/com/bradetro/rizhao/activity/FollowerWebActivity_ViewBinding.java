/*
 * Attaches the activity's annotated view fields and click handling to a layout. The constructor
 * finds each view by id in the source view, checks its type and assigns it to the matching
 * activity field. Eight of those views also get a debouncing click listener, and every one of
 * these listeners forwards to the same onViewClicked. unbind reverses this by clearing the fields
 * and detaching the listeners.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class FollowerWebActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is also how a second unbind is detected.
   */
  private FollowerWebActivity target;

  /**
   * The clickable views are kept here so unbind can detach the listeners even after the activity's
   * fields are cleared.
   */
  private View menuClickView;
  private View sureClickView;
  private View commentClickView;
  private View agreeClickView;
  private View collectClickView;
  private View openClickView;
  private View focusClickView;
  private View titleIconClickView;

  /**
   * Binds against the window's decor view, so the content layout must already be set. Otherwise
   * the required lookups throw for the first missing id.
   */
  @UiThread
  public FollowerWebActivity_ViewBinding(FollowerWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowerWebActivity_ViewBinding(final FollowerWebActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same view instance gets both the cast field and the
    // listener.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    // The view is looked up first and cast afterwards. A missing id or wrong type throws with a
    // message naming the field and method.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    menuClickView = view;
    // The debouncing listener drops clicks that come in quick succession. A fast double tap on
    // like or collect therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, because the activity field is declared as View.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.handleRight = Utils.findRequiredViewAsType(source, R.id.handleRight, "field 'handleRight'", LinearLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    // These title views get fields only and no listener; their clicks are not routed to
    // onViewClicked.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    openClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.focus, "field 'mFocus' and method 'onViewClicked'");
    target.mFocus = Utils.castView(view, R.id.focus, "field 'mFocus'", TextView.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
    target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    titleIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling this twice throws, because target is nulled on the first call before any field is
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FollowerWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.mMenu = null;
    target.bottom = null;
    target.line = null;
    target.mineScroll = null;
    target.input = null;
    target.sure = null;
    target.comment = null;
    target.agree = null;
    target.collect = null;
    target.handleRight = null;
    target.rec = null;
    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.tag = null;
    target.open = null;
    target.commentLine = null;
    target.mFocus = null;
    target.titleIcon = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the activity through target.
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    openClickView.setOnClickListener(null);
    openClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    titleIconClickView.setOnClickListener(null);
    titleIconClickView = null;
  }
}
