/*
 * Shows a TV item's link page inside an embedded WebView. After the view fields are bound,
 * initData sets the title, configures the WebView and its two clients, and loads the link of the
 * TVBean held in mData. The progress bar and the container are shared with the chrome and page
 * clients, which receive them when the clients are set up. onDestroy tears the WebView down before
 * the base activity finishes.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TvDetailActivity extends BaseActivity<TVBean> {


    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.pro)
    ProgressBar pro;
    private WebSettings mSettings;
    private PopupMenu mPopupMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("广播电视");
        // The settings and clients must be in place before loadUrl, or the first page would load
        // without JavaScript and without progress updates.
        initWebView();
        mWeb.loadUrl(mData.getLinkUrl());
    }

    private void initWebView() {
        WebSettings mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true); //设置可以访问文件
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        // Every load skips the cache and fetches the page from the network.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        NormalWebChrome webChrome=new NormalWebChrome(mActivity,container,pro);
        mWeb.setWebChromeClient(webChrome);
        NormalWebClient client=new NormalWebClient(pro);
        mWeb.setWebViewClient(client);

    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            mWeb.stopLoading();
            // The WebView is removed from its parent before destroy, so the layout no longer
            // refers to a destroyed view.
            ViewGroup parent = (ViewGroup) mWeb.getParent();
            if (parent != null) {
                parent.removeView(mWeb);
            }
            mWeb.destroy();
        }
        super.onDestroy();
    }
}
