/*
 * Connects a GoodsDetailActivity to its inflated layout. The two-argument constructor looks up
 * each required view by id under the source view, casts it and stores it in the activity's
 * package-private fields. It attaches click listeners to the title right icon, buy and share
 * views, and all of them forward to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set. unbind
 * nulls every field and listener it set; a second call throws IllegalStateException.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.AutoViewPager;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private GoodsDetailActivity target;

    /**
     * These three views are kept only so unbind can remove the listeners attached in the
     * constructor.
     */
    private View titleRightIconView;
    private View buyView;
    private View shareView;

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type. The quoted text names the field in that error.
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        View view;
        // A view that both fills a field and gets a click handler is found once, cast separately,
        // and cached for unbind.
        view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'mTitleRightIcon' and method 'onViewClicked'");
        target.mTitleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
        titleRightIconView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding. The activity's
        // switch tells the clicked views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        target.mBot = Utils.findRequiredViewAsType(source, R.id.bot, "field 'mBot'", ConsecutiveScrollerLayout.class);
        view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
        target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
        buyView = view;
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
        // The share field is a plain View, so the found view is stored without a cast.
        target.mShare = view;
        shareView = view;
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
        // This is the last lookup. Every field the activity reads in initData is set by the end of
        // the constructor.
        target.mGoodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'mGoodsInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // Reading target into a local first lets the fields be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity no longer holds the views after unbinding.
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

        // The listeners captured target, so each is removed before its cached view is dropped;
        // otherwise the views would keep the activity reachable.
        titleRightIconView.setOnClickListener(null);
        titleRightIconView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
