/*
 * Opens the MediaBean passed in by DocActivity in a web view: its title goes to the top bar, and
 * the page at its wenku link loads with JavaScript on, scaled to fit the screen width.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.MediaBean;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Reads a library document: its online copy (wenkuLink) in the page.
 */
public class DocDetailActivity extends BaseActivity<MediaBean> {
    View right;
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        right.setVisibility(View.GONE);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this view.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(mData.getWenkuLink());
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super so its resources end with the activity.
        if (web != null)
            web.destroy();
        super.onDestroy();
    }
}
