/*
 * Binds the menu pager, indicator and list fields of TvAndRadioFragment, and routes clicks on
 * btn_apply_bp to onViewClicked. unbind clears the fields, detaches that click listener and nulls
 * the stored view; it throws IllegalStateException if called a second time.
 */
package com.bradetro.rizhao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.views.IndicatorView;

public class TvAndRadioFragment_ViewBinding implements Unbinder {
  private TvAndRadioFragment target;

  private View view2131296901;

  @UiThread
  public TvAndRadioFragment_ViewBinding(final TvAndRadioFragment target, View source) {
    this.target = target;

    View view;
    target.menuPager = Utils.findRequiredViewAsType(source, R.id.menu_pager, "field 'menuPager'", ViewPager.class);
    target.indicate = Utils.findRequiredViewAsType(source, R.id.indicate, "field 'indicate'", IndicatorView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_bp, "method 'onViewClicked'");
    // The view is kept so that unbind can remove the listener from the same view it was set on.
    view2131296901 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvAndRadioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuPager = null;
    target.indicate = null;
    target.rec = null;

    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
