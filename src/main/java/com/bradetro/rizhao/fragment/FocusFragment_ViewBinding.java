/*
 * Butter Knife binding for FocusFragment. It assigns nearby, title and rec from the source view
 * and forwards nearby clicks to onViewClicked. It keeps the nearby view so unbind can detach the
 * listener.
 */
package com.bradetro.rizhao.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.views.TextImageView;

public class FocusFragment_ViewBinding implements Unbinder {
  private FocusFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View nearbyView;

  public FocusFragment_ViewBinding(final FocusFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nearby, "field 'nearby' and method 'onViewClicked'");
    target.nearby = Utils.castView(view, R.id.nearby, "field 'nearby'", TextImageView.class);
    nearbyView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    FocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearby = null;
    target.title = null;
    target.rec = null;

    // The listener is removed before the reference is dropped, so a later tap cannot call back
    // into an unbound fragment.
    nearbyView.setOnClickListener(null);
    nearbyView = null;
  }
}
