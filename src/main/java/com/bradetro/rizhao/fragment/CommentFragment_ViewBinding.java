/*
 * Binds CommentFragment's rec, input, sure and handle fields to their views under the given root
 * view, and sends clicks on sure to onViewClicked. unbind nulls those fields, removes the click
 * listener and may run only once.
 */
package com.bradetro.rizhao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * The sure view is also kept here so unbind can still remove its listener after target.sure has
   * been nulled.
   */
  private View sureView;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing-view error points to each use.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not post the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.input = null;
    target.sure = null;
    target.handle = null;

    // Removing the listener frees the anonymous listener's reference to the fragment, which would
    // otherwise live on through the view.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
