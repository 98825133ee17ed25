/*
 * Connects a LivePlay3Activity to its layout. The constructor looks up each required view under a
 * root view, casts it into the matching activity field and, for most of them, sends clicks to the
 * one handler target.onViewClicked; unbind undoes all of it. The view2131... fields keep the
 * clickable views so unbind can remove their listeners after the activity's fields are cleared.
 * Because every listener forwards to the same method, the activity has to tell clicks apart by
 * view id. unbind can run only once per instance, because a second call finds target null and
 * throws.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class LivePlay3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * cleared.
   */
  private LivePlay3Activity target;

  /**
   * Each view2131... field keeps a view that got a click listener, so unbind can detach it. The
   * view in view2131296352 has no activity field, so this field is its only reference here.
   */
  private View view2131297067;

  private View view2131296772;

  private View view2131296786;

  private View view2131296837;

  private View view2131296580;

  private View view2131296973;

  private View view2131296524;

  private View view2131296488;

  private View view2131296629;

  private View view2131296630;

  private View view2131296684;

  private View view2131296352;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout. The
   * activity's content must already be set when this runs.
   */
  public LivePlay3Activity_ViewBinding(LivePlay3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call onViewClicked
   * on it.
   */
  public LivePlay3Activity_ViewBinding(final LivePlay3Activity target, View source) {
    this.target = target;

    // The same local is reused for every lookup. Each view is saved into its view2131... field
    // before its listener is attached, so unbind can reach it later.
    View view;
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", VideoView.class);
    view2131297067 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro, "field 'pro' and method 'onViewClicked'");
    target.pro = Utils.castView(view, R.id.pro, "field 'pro'", ProgressBar.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rec, "field 'rec' and method 'onViewClicked'");
    target.rec = Utils.castView(view, R.id.rec, "field 'rec'", RecyclerView.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineScroll, handle, menu, mWeb, watchInfo and menuParent take no clicks, so they get no
    // listener and no view2131... field.
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onViewClicked'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onViewClicked'");
    target.gift = Utils.castView(view, R.id.gift, "field 'gift'", ImageView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // errorHandle is stored as a plain View, so no cast is made and a view of any type with this
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.error_handle, "field 'errorHandle' and method 'onViewClicked'");
    target.errorHandle = view;
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_comment, "field 'liveComment' and method 'onViewClicked'");
    target.liveComment = Utils.castView(view, R.id.live_comment, "field 'liveComment'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_des, "field 'liveDes' and method 'onViewClicked'");
    target.liveDes = Utils.castView(view, R.id.live_des, "field 'liveDes'", TextView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);
    // mWeb is bound from R.id.des, not from an id that matches the field name.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.des, "field 'mWeb'", WebView.class);
    target.watchInfo = Utils.findRequiredViewAsType(source, R.id.watch_info, "field 'watchInfo'", TextView.class);
    // menuParent is also kept as a plain View without a cast.
    target.menuParent = Utils.findRequiredView(source, R.id.menu_parent, "field 'menuParent'");
    view = Utils.findRequiredView(source, R.id.menu_full, "field 'menuFull' and method 'onViewClicked'");
    target.menuFull = Utils.castView(view, R.id.menu_full, "field 'menuFull'", ImageView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is looked up only to take clicks, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before anything else, so a second
    // call fails at the check instead of clearing twice.
    LivePlay3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once it is unbound.
    target.video = null;
    target.play = null;
    target.pro = null;
    target.rec = null;
    target.mineScroll = null;
    target.input = null;
    target.sure = null;
    target.handle = null;
    target.gift = null;
    target.errorHandle = null;
    target.liveComment = null;
    target.liveDes = null;
    target.menu = null;
    target.mWeb = null;
    target.watchInfo = null;
    target.menuParent = null;
    target.menuFull = null;

    // Each listener holds the activity. Removing the listeners and the saved views means neither
    // the views nor the binding keep the activity reachable.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
