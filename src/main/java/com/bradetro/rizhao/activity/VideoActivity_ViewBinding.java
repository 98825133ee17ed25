/*
 * Finds the back icon and the video view for VideoActivity and sends the icon's clicks to
 * onViewClicked through a debouncing listener. unbind clears both fields and that listener.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View leftBackClickView;

  /**
   * Uses the activity window's decor view as the root for the view lookups.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A repeated unbind finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBack = null;
    target.video = null;

    // Only the back icon was given a listener, so it is the only view kept and cleared here.
    leftBackClickView.setOnClickListener(null);
    leftBackClickView = null;
  }
}
