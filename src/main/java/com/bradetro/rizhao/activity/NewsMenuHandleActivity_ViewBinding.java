/*
 * Binds the two flow layouts of NewsMenuHandleActivity and routes clicks on the title_right view
 * to its onViewClicked. The click goes through DebouncingOnClickListener, which ignores a click
 * that arrives right after another. unbind nulls the fields and detaches the click listener.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.FlowLayout;

public class NewsMenuHandleActivity_ViewBinding implements Unbinder {
  private NewsMenuHandleActivity target;

  private View titleRightView;

  @UiThread
  public NewsMenuHandleActivity_ViewBinding(NewsMenuHandleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMenuHandleActivity_ViewBinding(final NewsMenuHandleActivity target, View source) {
    this.target = target;

    View view;
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.flowHide = Utils.findRequiredViewAsType(source, R.id.flow_hide, "field 'flowHide'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener later.
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMenuHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flow = null;
    target.flowHide = null;

    // Removing the listener stops a late click from calling into the released activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
