/*
 * Binds OrderGenerateActivity's view fields by id and attaches click handlers to the buy and
 * coupon views that call onViewClicked. Unbind nulls every field and removes both handlers, and it
 * may run only once.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class OrderGenerateActivity_ViewBinding implements Unbinder {
  private OrderGenerateActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View buyView;

  private View couponView;

  /**
   * The decor view is the search root, so the lookups cover the whole activity window.
   */
  public OrderGenerateActivity_ViewBinding(OrderGenerateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGenerateActivity_ViewBinding(final OrderGenerateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    // A single lookup serves two purposes: the view is cast to TextView for the field and also
    // receives the click handler.
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    buyView = view;
    // The debouncing listener ignores a second click that arrives before the main thread runs its
    // next pass. A quick double tap therefore starts at most one purchase request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // The coupon view goes through the same lookup, cast and handler steps as the buy view.
    view = Utils.findRequiredView(source, R.id.coupon, "field 'mCoupon' and method 'onViewClicked'");
    target.mCoupon = Utils.castView(view, R.id.coupon, "field 'mCoupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderGenerateActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mInfo = null;
    target.mBuy = null;
    target.mPrice = null;
    target.mCoupon = null;

    // Removing the listeners drops the anonymous handlers, which still refer to the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
