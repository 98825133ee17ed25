/*
 * Shows the ServiceBean held in mData. Its title goes into the top bar, and its outLink page loads
 * in a Tencent SDK WebView with JavaScript enabled, no caching and a layout fitted to the screen
 * width. Navigation to any URL not starting with "http" is blocked.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.bean.ServiceBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ServiceDetailActivity extends BaseActivity<ServiceBean> {

    WebView mWeb;
    ImageView mMenu;
    View mLine;

    private PopupMenu mPopupMenu;
    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // Skips the cache, so the page is fetched from the network each time.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // These settings together make the page fit the screen width, without on-screen zoom
        // buttons.
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getOutLink());
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // swallow non-http(s) schemes
                if (!url.startsWith("http")) {
                    // Returning true marks the load as handled, so a scheme such as "tel:" never
                    // loads. Because of the prefix test, "https" links still pass.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serivce_detail;
    }

}
