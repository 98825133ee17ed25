/*
 * Connects TvPlayActivity's fields and click handling to its layout, and undoes both on unbind.
 * The constructor looks up every bound id under the root view and casts each view to its field
 * type. For the six clickable views it also installs a listener that forwards to onViewClicked.
 * Those six views are also kept here, because unbind needs them to detach the listeners after the
 * activity's fields have been cleared.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class TvPlayActivity_ViewBinding implements Unbinder {
  private TvPlayActivity target;

  /**
   * Click sources held only so that unbind can remove their listeners.
   */
  private View backClick;
  private View menuFullClick;
  private View playClick;
  private View videoPauseClick;
  private View playbillClick;
  private View fansClick;

  @UiThread
  public TvPlayActivity_ViewBinding(TvPlayActivity target) {
    // Without an explicit root, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvPlayActivity_ViewBinding(final TvPlayActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    View view;
    // A required lookup throws an exception naming the field and method if the id is absent, and
    // castView fails the same way for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener drops a click that arrives while the previous click's reset is still
    // pending on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_full, "field 'menuFull' and method 'onViewClicked'");
    target.menuFull = Utils.castView(view, R.id.menu_full, "field 'menuFull'", ImageView.class);
    menuFullClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_pause, "field 'videoPause' and method 'onViewClicked'");
    target.videoPause = Utils.castView(view, R.id.video_pause, "field 'videoPause'", ImageView.class);
    videoPauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorHandle = Utils.findRequiredViewAsType(source, R.id.error_handle, "field 'errorHandle'", ImageView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
    target.videoTime1 = Utils.findRequiredViewAsType(source, R.id.video_time1, "field 'videoTime1'", TextView.class);
    target.videoSeek = Utils.findRequiredViewAsType(source, R.id.video_seek, "field 'videoSeek'", AppCompatSeekBar.class);
    target.videoTime2 = Utils.findRequiredViewAsType(source, R.id.video_time2, "field 'videoTime2'", TextView.class);
    target.videoBottom = Utils.findRequiredViewAsType(source, R.id.video_bottom, "field 'videoBottom'", LinearLayout.class);
    target.videoHandle = Utils.findRequiredViewAsType(source, R.id.video_handle, "field 'videoHandle'", ConstraintLayout.class);
    target.mine_scroll = Utils.findRequiredView(source, R.id.mine_scroll, "field 'mine_scroll'");
    // playbill and fans are plain View fields, so they need no cast. They get the same forwarding
    // listener as the image buttons.
    view = Utils.findRequiredView(source, R.id.playbill, "field 'playbill' and method 'onViewClicked'");
    target.playbill = view;
    playbillClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "field 'fans' and method 'onViewClicked'");
    target.fans = view;
    fansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bContainer = Utils.findRequiredViewAsType(source, R.id.bottom_contain, "field 'bContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvPlayActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that delayed tasks and callbacks that still reach the activity see
    // null rather than a detached view. The null checks on video and videoHandle in TvPlayActivity
    // depend on this.
    target.parent = null;
    target.title = null;
    target.video = null;
    target.back = null;
    target.menuFull = null;
    target.menuParent = null;
    target.play = null;
    target.videoPause = null;
    target.errorHandle = null;
    target.pro = null;
    target.videoTime1 = null;
    target.videoSeek = null;
    target.videoTime2 = null;
    target.videoBottom = null;
    target.videoHandle = null;
    target.mine_scroll = null;
    target.playbill = null;
    target.fans = null;
    target.bContainer = null;

    // The listeners are removed through the stored views, which stay reachable after the
    // activity's fields are cleared, so a late click no longer reaches onViewClicked.
    backClick.setOnClickListener(null);
    backClick = null;
    menuFullClick.setOnClickListener(null);
    menuFullClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    videoPauseClick.setOnClickListener(null);
    videoPauseClick = null;
    playbillClick.setOnClickListener(null);
    playbillClick = null;
    fansClick.setOnClickListener(null);
    fansClick = null;
  }
}
