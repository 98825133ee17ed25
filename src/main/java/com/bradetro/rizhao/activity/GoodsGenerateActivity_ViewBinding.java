/*
 * Connects a GoodsGenerateActivity to its inflated layout. The two-argument constructor finds each
 * required view by id under the source view, casts it to the field's type and stores it in the
 * activity's package-private fields. Four views get click listeners that forward to the activity's
 * onViewClicked: the modify control, the address row, the buy button and the goods count. The
 * one-argument constructor uses the window's decor view, so the content view must already be set.
 * unbind clears every field and listener it set, and throws IllegalStateException if called again.
 */
package com.bradetro.rizhao.activity;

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

import com.bradetro.rizhao.views.TextImageView;

public class GoodsGenerateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private GoodsGenerateActivity target;

    /**
     * These four views are cached only so unbind can remove the listeners set on them.
     */
    private View modifyView;
    private View itemView;
    private View buyView;
    private View goodsCountView;

    public GoodsGenerateActivity_ViewBinding(GoodsGenerateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsGenerateActivity_ViewBinding(final GoodsGenerateActivity target, View source) {
        this.target = target;

        // The title bar views get fields but no click handlers in this binding.
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        target.mTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ImageView.class);
        // These are the text views freshAddress fills with the receiver's name and phone.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
        View view;
        // The view is found once for both uses. castView checks that it really is a TextImageView
        // before the field is set.
        view = Utils.findRequiredView(source, R.id.modify, "field 'mModify' and method 'onViewClicked'");
        target.mModify = Utils.castView(view, R.id.modify, "field 'mModify'", TextImageView.class);
        modifyView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Every listener here calls the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
        // This is the view that shows the district and street address on two lines.
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        // The address row. onViewClicked opens the address list with the current address when this
        // row is tapped.
        view = Utils.findRequiredView(source, R.id.item, "field 'mItem' and method 'onViewClicked'");
        target.mItem = Utils.castView(view, R.id.item, "field 'mItem'", ConstraintLayout.class);
        itemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buy button. Its click leads to the order request in the activity's buy method.
        view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
        target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
        buyView = view;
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
        // The goods count is a TextView that is also made clickable.
        view = Utils.findRequiredView(source, R.id.goods_count, "field 'mGoodsCount' and method 'onViewClicked'");
        target.mGoodsCount = Utils.castView(view, R.id.goods_count, "field 'mGoodsCount'", TextView.class);
        goodsCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGoodsPriceMoney = Utils.findRequiredViewAsType(source, R.id.goods_price_money, "field 'mGoodsPriceMoney'", TextView.class);
        target.mGoodsPriceScore = Utils.findRequiredViewAsType(source, R.id.goods_price_score, "field 'mGoodsPriceScore'", TextView.class);
        target.mGoodsSend = Utils.findRequiredViewAsType(source, R.id.goods_send, "field 'mGoodsSend'", TextView.class);
        // The only editable field bound here, typed as EditText.
        target.mGoodsTips = Utils.findRequiredViewAsType(source, R.id.goods_tips, "field 'mGoodsTips'", EditText.class);
        target.mBuyCon = Utils.findRequiredViewAsType(source, R.id.buy_con, "field 'mBuyCon'", LinearLayout.class);
        // After this last lookup, all 24 fields the activity reads are set.
        target.mGoodsTotal = Utils.findRequiredViewAsType(source, R.id.goods_total, "field 'mGoodsTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsGenerateActivity target = this.target;
        // Reading target into a local first lets this.target be nulled before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 24 fields is nulled so the activity stops holding its views.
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

        // Each listener captured target, so it is removed before its cached view is dropped.
        // Otherwise the views would keep the activity reachable.
        modifyView.setOnClickListener(null);
        modifyView = null;
        itemView.setOnClickListener(null);
        itemView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        goodsCountView.setOnClickListener(null);
        goodsCountView = null;
    }
}
