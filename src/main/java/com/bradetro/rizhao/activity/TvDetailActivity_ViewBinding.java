/*
 * Binds TvDetailActivity's view fields to views looked up by id, and unbind later clears them. The
 * one-argument constructor searches the activity's decor view, and the two-argument one takes any
 * root view. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time instead of leaving a null field.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class TvDetailActivity_ViewBinding implements Unbinder {
  private TvDetailActivity target;

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.mMenu = null;
    target.mLine = null;
    target.pro = null;
  }
}
