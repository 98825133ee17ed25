/*
 * Connects TextDetailActivity's fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor finds each required view by id and casts it to the field type.
 * The back arrow and menu button get debounced click listeners, and those two views are kept so
 * unbind can detach them. unbind clears every field and listener and may run only once.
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

import com.tencent.smtt.sdk.WebView;

public class TextDetailActivity_ViewBinding implements Unbinder {
  private TextDetailActivity target;

  private View view2131297002;

  private View view2131296543;

  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target) {
    // With only an activity, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextDetailActivity_ViewBinding(final TextDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // The description text names both the field and the method, and is used in the error raised if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    view2131297002 = view;
    // Debounced listeners drop rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.handle, "field 'mHandle' and method 'onViewClicked'");
    target.mHandle = Utils.castView(view, R.id.handle, "field 'mHandle'", ImageView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mPrice = null;
    target.mDes = null;
    target.mWeb = null;
    target.mHandle = null;

    // The listeners are detached so the views no longer hold the activity.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
