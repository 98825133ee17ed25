/*
 * Sets TvPlayActivity's annotated fields to views found by id under a root view and sends clicks
 * on six of them to onViewClicked; unbind undoes all of it. Each lookup throws, naming the quoted
 * field, when the id is absent or the view has the wrong type. The views that carry listeners are
 * also kept here, so that unbind can detach them.
 */
package cn.selnoza.rzrb.activity;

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
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private TvPlayActivity target;

  private View backView;
  private View menuFullView;
  private View playView;
  private View videoPauseView;
  private View playbillView;
  private View fansView;

  /**
   * Uses the window's decor view as the root, so every id must be in the activity's content
   * hierarchy.
   */
  @UiThread
  public TvPlayActivity_ViewBinding(TvPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvPlayActivity_ViewBinding(final TvPlayActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    // The view is found and then cast in two steps because the same view receives both the field
    // and the click listener. A debouncing listener ignores further clicks until a reset posted to
    // the main thread has run.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_full, "field 'menuFull' and method 'onViewClicked'");
    target.menuFull = Utils.castView(view, R.id.menu_full, "field 'menuFull'", ImageView.class);
    menuFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_pause, "field 'videoPause' and method 'onViewClicked'");
    target.videoPause = Utils.castView(view, R.id.video_pause, "field 'videoPause'", ImageView.class);
    videoPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = Utils.findRequiredView(source, R.id.playbill, "field 'playbill' and method 'onViewClicked'");
    // Declared as plain View in the activity, so no cast is needed.
    target.playbill = view;
    playbillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "field 'fans' and method 'onViewClicked'");
    target.fans = view;
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bContainer = Utils.findRequiredViewAsType(source, R.id.bottom_contain, "field 'bContainer'", FrameLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    TvPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    menuFullView.setOnClickListener(null);
    menuFullView = null;
    playView.setOnClickListener(null);
    playView = null;
    videoPauseView.setOnClickListener(null);
    videoPauseView = null;
    playbillView.setOnClickListener(null);
    playbillView = null;
    fansView.setOnClickListener(null);
    fansView = null;
  }
}
