/*
 * Wires PayActivity's layout views into its fields and routes taps on the ali, wechat, bank and
 * buy views to onViewClicked. unbind later reverses both steps. Each clickable view is kept in its
 * own field, so unbind can detach its listener after the activity's fields are cleared.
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

import com.bradetro.rizhao.views.TextImageView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept separately from target.mAli, because the activity's field is nulled in unbind before the
   * listener is removed.
   */
  private View aliClickedView;

  private View wechatClickedView;

  private View bankClickedView;

  private View buyClickedView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // lacking any of these views fails here rather than later.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextImageView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextImageView.class);
    View view;
    // Each clickable view is looked up once, cast into its field, remembered, and given a
    // debouncing listener that ignores rapid repeat taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.ali, "field 'mAli' and method 'onViewClicked'");
    target.mAli = Utils.castView(view, R.id.ali, "field 'mAli'", ImageView.class);
    aliClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", ImageView.class);
    wechatClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'mBank' and method 'onViewClicked'");
    target.mBank = Utils.castView(view, R.id.bank, "field 'mBank'", ImageView.class);
    bankClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    buyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once: a second call throws because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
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

    // Removing the listeners drops their references to the activity; this needs the remembered
    // views, because the activity's fields are already null.
    aliClickedView.setOnClickListener(null);
    aliClickedView = null;
    wechatClickedView.setOnClickListener(null);
    wechatClickedView = null;
    bankClickedView.setOnClickListener(null);
    bankClickedView = null;
    buyClickedView.setOnClickListener(null);
    buyClickedView = null;
  }
}
