/*
 * Looks up GoodsDetailActivity's header, carousel, price, stock, info, web and action views by id
 * and stores them in its fields. The title_right_icon, buy and share views also forward clicks to
 * the activity's onViewClicked. Those three clickable views are kept in fields of this binder, so
 * unbind can remove their listeners after it clears the activity's fields. Required, typed lookups
 * make a missing or wrongly typed view fail at bind time.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.AutoViewPager;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Holds the title_right_icon view so unbind can detach its click listener.
   */
  private View view2131297005;

  /**
   * Holds the buy view for the same listener cleanup.
   */
  private View view2131296398;

  /**
   * Holds the share view for the same listener cleanup.
   */
  private View view2131296920;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    // An untyped lookup followed by castView keeps the plain View for the listener and the cleanup
    // field, while the activity field gets the ImageView type.
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'mTitleRightIcon' and method 'onViewClicked'");
    target.mTitleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    view2131297005 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mBot = Utils.findRequiredViewAsType(source, R.id.bot, "field 'mBot'", ConsecutiveScrollerLayout.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.goods_pager, "field 'mPager'", AutoViewPager.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mGoodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    // mShare is declared as a plain View, so no cast is needed.
    target.mShare = view;
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", TextView.class);
    target.mBuyNum = Utils.findRequiredViewAsType(source, R.id.buyNum, "field 'mBuyNum'", TextView.class);
    target.mHaveNum = Utils.findRequiredViewAsType(source, R.id.haveNum, "field 'mHaveNum'", TextView.class);
    target.mGoodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'mGoodsInfo'", LinearLayout.class);
    // mWeb is the com.tencent.smtt.sdk WebView, not android.webkit's, so the layout must declare
    // that class or the type check fails.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;
    target.mBot = null;
    target.mBuy = null;
    target.mTop = null;
    target.mPager = null;
    target.mGoodsTitle = null;
    target.mShare = null;
    target.mPrice = null;
    target.mSend = null;
    target.mBuyNum = null;
    target.mHaveNum = null;
    target.mGoodsInfo = null;
    target.mWeb = null;

    // Listeners are removed through this binder's own references, because the activity's fields
    // are already null by this point.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
  }
}
