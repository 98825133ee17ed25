/*
 * Shows one GoodsBean received through BaseActivity's mData, so mData must be set before initData
 * runs. initData fills the title, price, freight, sales and stock text, then builds the image
 * pager over the shared mPicsrc list. Each picture's URL string may hold several addresses
 * separated by semicolons, and the pager shows only the first. Clicks on the buy and share views,
 * wired by GoodsDetailActivity_ViewBinding, reach onViewClicked. Buy forwards the same GoodsBean
 * to GoodsGenerateActivity only when UserManager.isLoginOr2login() returns true, and share opens a
 * OnekeyShare panel filled from the goods title and page link.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.rizhao.bean.GoodsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsBean> {

    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    ConsecutiveScrollerLayout mBot;
    TextView mBuy;
    ImageView mTop;
    AutoViewPager mPager;
    TextView mGoodsTitle;
    View mShare;
    TextView mPrice;
    TextView mSend;
    TextView mBuyNum;
    TextView mHaveNum;
    LinearLayout mGoodsInfo;
    /**
     * Built once in iniPager. It reads the same list as mPicsrc.
     */
    private AutoViewPager.AutoAdapter<GoodsBean.PicsrcEntity> adapter;
    /**
     * Holds the same list the adapter was built with. handleItem and onItemClick index into it by
     * pager position, so it must not be swapped without rebuilding the adapter.
     */
    private List<GoodsBean.PicsrcEntity> mPicsrc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("商品详情", R.drawable.comment_white);
        mGoodsTitle.setText(mData.getTitle());
        // Score prints as a whole number and price with two decimals. For example, score 100 and
        // price 9.5 give "100积分 + 9.50元".
        mPrice.setText(String.format("%d积分 + %.2f元", mData.getScore(), mData.getPrice()));
        mSend.setText("运费：￥ 0");
        mBuyNum.setText("销量：" + mData.getSales());
        mHaveNum.setText("库存：" + mData.getStockCount());
        // Runs last, after the text fields, because it reads mData's picture list.
        iniPager();
    }

    private void iniPager() {
        mPicsrc = mData.getPicsrc();
        adapter = new AutoViewPager.AutoAdapter<GoodsBean.PicsrcEntity>(mActivity, mPicsrc) {
            @Override
            public String getImageUrl(GoodsBean.PicsrcEntity data) {
                // Keeps only the text before the first semicolon, so "a.jpg;b.jpg" gives "a.jpg".
                // A null or empty URL is returned unchanged. The length check covers a string of
                // only semicolons, which splits to an empty array.
                String url = data.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    String[] split = url.split(";");
                    if (split.length > 0) {
                        url = split[0];
                    }
                }
                return url;
            }

            @Override
            public void handleItem(View item, int position) {
                GoodsBean.PicsrcEntity picsrcEntity = mPicsrc.get(position);
                ImageView icon = item.findViewById(R.id.icon);
                // Loads the trimmed URL from getImageUrl through the CornorCenterCrop transform.
                // It hides the item's tag view, which this pager does not fill.
                Glide.with(mActivity).load(getImageUrl(picsrcEntity))
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5)))
                        .into(icon);
                ((TextView) item.findViewById(R.id.tag)).setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(View item, int position) {
                super.onItemClick(item, position);
                // Unlike the thumbnail, which shows only the first address, this passes the full
                // unsplit URL string to ImageActivity.
                startActivityWithData(mPicsrc.get(position).getUrl(), ImageActivity.class);
            }

            @Override
            public int getLayout() {
                return R.layout.auto_item;
            }

        };
        mPager.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy:
                // When the check fails, nothing else happens here.
                if (UserManager.isLoginOr2login())
                    startActivityWithData(mData, GoodsGenerateActivity.class);
                break;
            case R.id.share:
                share();
                break;
        }
    }

    private void share() {
        // Title, text and comment all use the goods title. Title link, content URL and site URL
        // all use the page link. The image is the raw URL string of the first picture entry.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mData.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mData.getPageLink());
        // text是分享文本
        oks.setText(mData.getTitle());
        // imageUrl是图片的网络路径
        oks.setImageUrl(mData.getPicsrc().get(0).getUrl());
        oks.setUrl(mData.getPageLink());
        oks.setComment(mData.getTitle());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getPageLink());
        // The panel is shown over this activity, which acts as the Context.
        oks.show(this);
    }
}
