/*
 * Shows the page linked from a TVBean in a TBS WebView under the title set by initTop. initData
 * configures the WebView and installs a chrome client and a view client, both of which receive the
 * same ProgressBar, and then loads the link URL taken from mData. onDestroy detaches the WebView
 * from its parent and destroys it before the base class tears down.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TvDetailActivity extends BaseActivity<TVBean> {

    ViewGroup container;
    WebView mWeb;
    ImageView mMenu;
    View mLine;
    ProgressBar pro;
    private PopupMenu mPopupMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("广播电视");
        initWebView();
        // mData must be non-null here, or the call to getLinkUrl throws a NullPointerException.
        mWeb.loadUrl(mData.getLinkUrl());
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where mWeb has already been cleared, for example by
        // unbind.
        if (mWeb != null) {
            // The WebView is removed from its parent before destroy, so the layout no longer holds
            // a destroyed view.
            if (mWeb.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWeb.getParent()).removeView(mWeb);
            }
            mWeb.destroy();
        }
        super.onDestroy();
    }

    private WebSettings mSettings;

    private void initWebView() {
        WebSettings webSettings = mWeb.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //  支持通过JS打开新窗口
        webSettings.setPluginState(WebSettings.PluginState.ON);  //  支持插件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);  //  缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);  //  将图片调整到适合webView的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //  不使用缓存

        // 设置 TBS 的 WebChromeClient
        NormalWebChrome chromeClient = new NormalWebChrome(mActivity, container, pro);
        mWeb.setWebChromeClient(chromeClient);

        // 添加 TBS 的 WebViewClient
        mWeb.setWebViewClient(new NormalWebClient(pro));
    }
}
