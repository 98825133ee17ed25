/*
 * Loads a vote's rules page, the NewsBean's linkUrl, into a WebView with JavaScript on, under a
 * fixed title and with the vote button hidden. NormalWebChrome receives the activity, the
 * container and the progress bar, and NormalWebClient receives the progress bar. The WebView is
 * destroyed along with the activity.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Rules of a vote. VoteActivity has put the rule page's address into the article's linkUrl.
 */
public class VoteRoleActivity extends BaseActivity<NewsBean> {
    ViewGroup container;
    WebView mWeb;
    ProgressBar line;
    ConsecutiveScrollerLayout mineScroll;
    TextView vote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_role;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("活动规则");
        vote.setVisibility(View.GONE);
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWeb.setWebChromeClient(new NormalWebChrome(mActivity, container, line));
        mWeb.setWebViewClient(new NormalWebClient(line));
        mWeb.loadUrl(mData.getLinkUrl());
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy, so the WebView is released while the activity is
        // still intact.
        if (mWeb != null)
            mWeb.destroy();
        super.onDestroy();
    }
}
