/*
 * Shows the page whose URL arrives as the activity's String data, in a web view under the title
 * "详情". JavaScript is on, caching is off, and a progress bar is driven by the chrome and view
 * clients.
 */
package com.bradetro.rizhao.activity;

import android.widget.ProgressBar;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class AdActivity extends BaseActivity<String> {
    WebView mWeb;
    private WebSettings mSettings;

    ProgressBar pro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("详情");
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE the page is fetched fresh on every open.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        // Wide viewport together with overview mode fits the page width to the screen.
        mSettings.setLoadWithOverviewMode(true);
        // mData is used directly as the URL to load.
        mWeb.loadUrl(mData);
        mWeb.setWebChromeClient(new NormalWebChrome(pro));
        mWeb.setWebViewClient(new NormalWebClient(pro));
    }
}
