/*
 * Shows a live stream page by loading the LiveBean's link URL in a WebView from the
 * com.tencent.smtt SDK, and reports the viewing to the server. mData, inherited from BaseActivity,
 * must be set before initData runs, because its link URL and live id are read there. readLive runs
 * right after the page load starts, and its reply is not used.
 */
package com.bradetro.rizhao.activity;

import android.widget.ProgressBar;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.bean.LiveBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 直播播放
 */
public class LivePlayActivity extends BaseActivity<LiveBean> {

    WebView web;
    ProgressBar pro;
    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();
        initTop("直播");

        // The settings are applied before loadUrl so the first load uses them. JavaScript is on,
        // caching is off so each open fetches the page again, and wide viewport with overview mode
        // fits the page to the screen width.
        mSettings = web.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        web.loadUrl(mData.getLinkUrl());
        // Both clients are given the progress bar pro to show page loading.
        web.setWebChromeClient(new NormalWebChrome(pro));
        web.setWebViewClient(new NormalWebClient(pro));
        readLive();
    }

    // 上报直播观看
    private void readLive() {
        // The live id is sent as dataId. Appending an empty string turns the id into a String for
        // the map.
        Map<String, String> map = new HashMap<>();
        map.put("dataId",mData.getLiveId()+"");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/readLive", map, new HttpUtls.RealCallback() {
            // Both callbacks only defer to RealCallback, so the outcome of the report never
            // changes the page.
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }
}
