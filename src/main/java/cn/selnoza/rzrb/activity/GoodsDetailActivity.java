/*
 * Shows one goods item with the header text filled from the bean, an auto-paging image carousel of
 * its pictures, and a web view that loads the item's detail page. initData fills the text first,
 * then builds the carousel adapter, and last configures and loads the web view. Clicks come in
 * through onViewClicked from the binding class. Buy opens GoodsGenerateActivity only when
 * UserManager.isLoginOr2login returns true. Share builds a OnekeyShare dialog and gets its image
 * from the carousel adapter's URL splitting, so it relies on iniPager having run.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsBean> {


    AutoViewPager mPager;
    TextView mSend;
    TextView mBuyNum;
    TextView mHaveNum;
    ConsecutiveScrollerLayout mBot;
    WebView mWeb;
    View mShare;
    TextView mGoodsTitle;
    ImageView mTop;
    TextView mPrice;
    TextView mBuy;
    LinearLayout mGoodsInfo;
    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;

    /**
     * The bean's own picture list; the carousel callbacks read from it by position.
     */
    private List<GoodsBean.PicsrcEntity> mPicsrc;
    private AutoViewPager.AutoAdapter<GoodsBean.PicsrcEntity> adapter;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("商品详情");
        mGoodsTitle.setText(mData.getTitle());
        // With score 200 and price 9.5 the text is "200积分 + 9.50元"; %d needs an integral score and
        // %.2f a floating price, or format throws at runtime.
        mPrice.setText(String.format("%d积分 + %.2f元", mData.getScore(), mData.getPrice()));
        // Only isPost equal to 1 shows free shipping; 0 or any other value shows the not-free
        // text.
        if (mData.getIsPost() == 1) {
            mSend.setText("运费：包邮");
        } else {
            mSend.setText("运费：不包邮");
        }
        mBuyNum.setText("销量：" + mData.getSales());
        mHaveNum.setText("库存：" + mData.getStockCount());
        // The carousel is built before the web view, and share later needs the adapter this step
        // creates.
        iniPager();
        initWeb();
    }

    private void initWeb() {
        mSettings = mWeb.getSettings();
        //设置支持JavaScript脚本
        mSettings.setJavaScriptEnabled(true);
        //设置可以自动打开网页
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        //设置允许访问文件数据
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);

        // 设置缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //隐藏缩放按钮
        mSettings.setDisplayZoomControls(false);

        //自适应屏幕
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        NormalWebChrome normalWebChrome = new NormalWebChrome();
        mWeb.setWebChromeClient(normalWebChrome);
        mWeb.setWebViewClient(new NormalWebClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        // Page scripts reach the JsMethodManager under the exact name "javaManger".
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");

        // Loads only after the settings and both clients are set, so the first page already uses
        // them.
        mWeb.loadUrl(mData.getPageLink());
    }

    private void iniPager() {
        mPicsrc = mData.getPicsrc();
        adapter = new AutoViewPager.AutoAdapter<GoodsBean.PicsrcEntity>(mActivity, mPicsrc) {
            @Override
            public int getLayout() {
                return R.layout.auto_item;
            }

            @Override
            public void handleItem(View holder, int position) {
                // Reads by the carousel's position from mPicsrc, the same list passed to the
                // adapter's constructor.
                GoodsBean.PicsrcEntity entity = mPicsrc.get(position);
                ImageView icon = (ImageView) holder.findViewById(R.id.icon);
                Log.i("Dev", "getImageUrl(newsBean): " + getImageUrl(entity));
                Glide.with(mActivity)
                        .load(getImageUrl(entity))
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(icon);
                TextView tag = (TextView) holder.findViewById(R.id.tag);
                // The tag view in auto_item is hidden for goods pictures.
                tag.setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // Opens ImageActivity with the full url string, including any later ";"-separated
                // parts.
                startActivityWithData(mPicsrc.get(position).getUrl(), ImageActivity.class);
            }

            // Only the first of several ";"-separated urls is shown
            @Override
            public String getImageUrl(GoodsBean.PicsrcEntity entity) {
                String icon = entity.getUrl();
                // For example, "a.jpg;b.jpg" gives "a.jpg" and a url without ";" comes back whole;
                // a null or empty url is returned unchanged.
                if (!TextUtils.isEmpty(icon)) {
                    String[] coverImgsArray = icon.split(";");
                    if (coverImgsArray.length > 0) {
                        icon = coverImgsArray[0];
                    }
                }
                return icon;
            }
        };
        mPager.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A click on the right title icon does nothing here.
            case R.id.title_right_icon:
                break;
            case R.id.buy:
                // Buying goes on only when isLoginOr2login returns true, and the whole bean is
                // passed to GoodsGenerateActivity.
                if (UserManager.isLoginOr2login()) {
                    startActivityWithData(mData, GoodsGenerateActivity.class);
                }
                break;
            case R.id.share:
                share();
                break;
        }
    }

    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The title, text and comment all use the goods title, and the title URL, URL and site URL
        // all use the share link.
        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareLink());
        oks.setText(mData.getTitle());
        // The share image is the first picture's URL, cut to its first ";" part; this needs at
        // least one picture and the adapter from iniPager.
        oks.setImageUrl(adapter.getImageUrl(mData.getPicsrc().get(0)));
        oks.setUrl(mData.getShareLink());
        oks.setComment(mData.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareLink());
        oks.show(this);
    }

}
