/*
 * Wires a PayActivity's views to its fields and sends taps on four payment controls to one
 * handler. The constructor looks up each view under source and stores it on the activity. For the
 * ali, wechat, bank and buy views it also installs a debounced click listener that passes the
 * tapped view to target.onViewClicked. It keeps each of those four views in a private field so
 * unbind can later detach its listener. unbind may run only once; it nulls the activity fields,
 * then the listeners and view references.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f080131;

  private View view7f080529;

  private View view7f08012a;

  private View view7f0802d8;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Each required lookup throws if its
   * id is missing under source, so the layout must contain all nine views.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextImageView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.ali, "field 'mAli' and method 'onViewClicked'");
    target.mAli = Utils.castView(view, R.id.ali, "field 'mAli'", ImageView.class);
    view7f080131 = view;
    // The listener passes the clicked view p0 through, so onViewClicked can tell which of the four
    // controls was tapped by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", ImageView.class);
    view7f080529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'mBank' and method 'onViewClicked'");
    target.mBank = Utils.castView(view, R.id.bank, "field 'mBank'", ImageView.class);
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mPrice = null;
    target.mRecommend = null;
    target.mAli = null;
    target.mWechat = null;
    target.mBank = null;
    target.mBuy = null;

    // Detaching each listener means the views no longer hold the anonymous callbacks, and with
    // them the activity.
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080529.setOnClickListener(null);
    view7f080529 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
  }
}
