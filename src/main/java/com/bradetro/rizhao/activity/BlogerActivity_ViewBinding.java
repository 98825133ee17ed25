/*
 * Binds BlogerActivity's views by resource id and routes clicks on the back arrow and the focus
 * label to onViewClicked; unbind reverses this. The two-argument constructor looks up each field
 * in source through Utils' required-view helpers, which throw if a view is missing. The
 * one-argument form uses the activity window's decor view as the source. It keeps both clickable
 * views so unbind can detach their listeners.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class BlogerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BlogerActivity target;

  /**
   * The title_left view, kept so unbind can remove its click listener.
   */
  private View view7f0902ea;

  /**
   * The focus view, kept for the same reason as view7f0902ea.
   */
  private View view7f090100;

  @UiThread
  public BlogerActivity_ViewBinding(BlogerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogerActivity_ViewBinding(final BlogerActivity target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view7f0902ea = view;
    // doClick passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.minfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'minfo'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogerActivity target = this.target;
    // Clearing target first means any later unbind call throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.titleLeft = null;
    target.icon = null;
    target.name = null;
    target.minfo = null;
    target.des = null;
    target.focus = null;
    target.mRec = null;

    // Removing the listeners also drops the references to target that the anonymous listeners
    // hold.
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
  }
}
