/*
 * Connects GoodsGenerateActivity's annotated fields to the views with matching ids under a root
 * view. It also routes clicks on modify, item, buy and goods_count to the activity's
 * onViewClicked. The constructor must run after the layout is set, because every lookup is
 * required and fails when an id is absent. unbind reverses both steps: it nulls every field and
 * removes the four click listeners, and it may be called only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

/**
 * Holds the bound activity and the four clickable views so that unbind can undo the constructor's
 * work.
 */
public class GoodsGenerateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private GoodsGenerateActivity target;

  /**
   * The modify view, kept only so unbind can clear its listener.
   */
  private View view2131296714;

  /**
   * The address row (item), kept only so unbind can clear its listener.
   */
  private View view2131296588;

  /**
   * The buy button, kept only so unbind can clear its listener.
   */
  private View view2131296398;

  /**
   * The goods_count view, kept only so unbind can clear its listener.
   */
  private View view2131296529;

  @UiThread
  public GoodsGenerateActivity_ViewBinding(GoodsGenerateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsGenerateActivity_ViewBinding(final GoodsGenerateActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field type; the quoted text names the field in the
    // error raised when the view is missing or of another type.
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    // Clickable views are first looked up as a plain View, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.modify, "field 'mModify' and method 'onViewClicked'");
    target.mModify = Utils.castView(view, R.id.modify, "field 'mModify'", TextImageView.class);
    view2131296714 = view;
    // The debouncing listener ignores repeat taps that arrive before the first click has been
    // handled, so a fast double tap on buy sends one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item, "field 'mItem' and method 'onViewClicked'");
    target.mItem = Utils.castView(view, R.id.item, "field 'mItem'", ConstraintLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mGoodsTitle'", TextView.class);
    target.mGoodsDess = Utils.findRequiredViewAsType(source, R.id.goods_dess, "field 'mGoodsDess'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_count, "field 'mGoodsCount' and method 'onViewClicked'");
    target.mGoodsCount = Utils.castView(view, R.id.goods_count, "field 'mGoodsCount'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsPriceMoney = Utils.findRequiredViewAsType(source, R.id.goods_price_money, "field 'mGoodsPriceMoney'", TextView.class);
    target.mGoodsPriceScore = Utils.findRequiredViewAsType(source, R.id.goods_price_score, "field 'mGoodsPriceScore'", TextView.class);
    target.mGoodsSend = Utils.findRequiredViewAsType(source, R.id.goods_send, "field 'mGoodsSend'", TextView.class);
    target.mGoodsTips = Utils.findRequiredViewAsType(source, R.id.goods_tips, "field 'mGoodsTips'", EditText.class);
    target.mBuyCon = Utils.findRequiredViewAsType(source, R.id.buy_con, "field 'mBuyCon'", LinearLayout.class);
    target.mGoodsTotal = Utils.findRequiredViewAsType(source, R.id.goods_total, "field 'mGoodsTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGenerateActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;
    target.mTop = null;
    target.mName = null;
    target.mNum = null;
    target.mModify = null;
    target.mTag = null;
    target.mAddress = null;
    target.mItem = null;
    target.mBuy = null;
    target.mGoodsIcon = null;
    target.mGoodsTitle = null;
    target.mGoodsDess = null;
    target.mGoodsPrice = null;
    target.mGoodsCount = null;
    target.mGoodsPriceMoney = null;
    target.mGoodsPriceScore = null;
    target.mGoodsSend = null;
    target.mGoodsTips = null;
    target.mBuyCon = null;
    target.mGoodsTotal = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
