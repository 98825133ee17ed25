/*
 * Binds ServiceFragment's views by id: mRec, mBar, weather, title, tv and radio are looked up as
 * required views and cast to their field types. The tv and radio views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and both views are kept in
 * fields so that unbind can detach those listeners. unbind nulls every bound field and both kept
 * views; calling it a second time throws IllegalStateException.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View tvClickView;

  private View radioClickView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.weather = Utils.findRequiredView(source, R.id.weather, "field 'weather'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One view object serves as both the tv field and the click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", LinearLayout.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio, "field 'radio' and method 'onViewClicked'");
    target.radio = Utils.castView(view, R.id.radio, "field 'radio'", LinearLayout.class);
    radioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mBar = null;
    target.weather = null;
    target.title = null;
    target.tv = null;
    target.radio = null;

    // Detaching the listeners drops their reference to the fragment, which each forwarding
    // listener captured as target.
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    radioClickView.setOnClickListener(null);
    radioClickView = null;
  }
}
