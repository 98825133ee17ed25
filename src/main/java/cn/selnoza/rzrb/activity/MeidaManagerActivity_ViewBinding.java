/*
 * Binds MeidaManagerActivity's title views, menu icon and list view from a layout root using
 * ButterKnife helpers, and sends clicks on the menu icon to onViewClicked. unbind reverses this:
 * it nulls the activity's fields and removes the click listener, and it may run only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class MeidaManagerActivity_ViewBinding implements Unbinder {
  private MeidaManagerActivity target;

  private View view2131296683;

  public MeidaManagerActivity_ViewBinding(MeidaManagerActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeidaManagerActivity_ViewBinding(MeidaManagerActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or has another type; the string names
    // the field in that error.
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    // Kept so that unbind can detach the listener from the same view.
    view2131296683 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps do
    // not open several popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    MeidaManagerActivity target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mMenu = null;
    target.mRec = null;

    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
