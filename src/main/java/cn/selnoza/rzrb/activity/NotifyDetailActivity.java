/*
 * Opens a NotifyBean notice: its title goes to the top bar and its link loads into an in-app
 * WebView with JavaScript on. Back first steps back through the page history, and the WebView is
 * destroyed along with the activity.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NotifyBean;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A notice opened from the notice list: its title on top and its link in the page.
 */
public class NotifyDetailActivity extends BaseActivity<NotifyBean> {
    WebView mWeb;
    ImageView mMenu;
    View mLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());
        mMenu.setVisibility(View.GONE);
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Setting a plain WebViewClient keeps link taps inside this WebView rather than handing
        // them to an outside browser.
        mWeb.setWebViewClient(new WebViewClient());
        mWeb.loadUrl(mData.getLink());
    }

    @Override
    public void onBackPressed() {
        if (mWeb.canGoBack()) {
            mWeb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null)
            mWeb.destroy();
        super.onDestroy();
    }
}
