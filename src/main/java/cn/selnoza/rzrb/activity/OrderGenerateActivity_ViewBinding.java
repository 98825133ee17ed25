/*
 * Connects OrderGenerateActivity's view fields to layout views by id and sends clicks on the buy
 * and coupon views to target.onViewClicked. The constructor fills every field, and
 * findRequiredView/findRequiredViewAsType fail if a view is missing or has the wrong type. unbind
 * reverses this exactly once: it nulls the fields and detaches both listeners.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

  private View view2131296398;

  private View view2131296443;

  @UiThread
  public OrderGenerateActivity_ViewBinding(OrderGenerateActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGenerateActivity_ViewBinding(final OrderGenerateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    // The buy view is looked up once and serves both as the mBuy field and as a click source. It
    // is kept in view2131296398 so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    view2131296398 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which limits
    // duplicate buy requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // The coupon view follows the same pattern as buy. It is kept in view2131296443 for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.coupon, "field 'mCoupon' and method 'onViewClicked'");
    target.mCoupon = Utils.castView(view, R.id.coupon, "field 'mCoupon'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGenerateActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails fast with
    // IllegalStateException instead of touching fields again.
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

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // click classes.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
