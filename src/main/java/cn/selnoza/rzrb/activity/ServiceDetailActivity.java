/*
 * Shows a service item's external page in the com.tencent.smtt WebView, titled with the item's
 * title. The page loads with JavaScript and DOM storage on, caching off, and wide-viewport
 * fitting. Links whose URL does not begin with "http" are blocked inside the view.
 */
package cn.selnoza.rzrb.activity;

import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.ServiceBean;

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
    protected int getLayoutId() {
        return R.layout.activity_serivce_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTitle());

        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network on each load instead of reusing cached
        // copies.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(false);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        // Together with setUseWideViewPort, this zooms out so the page width fits the screen.
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容https
            mSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWeb.loadUrl(mData.getOutLink());
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient() {
            //是否在当前浏览器打开链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截非 http 的自定义 Scheme
                if (!url.startsWith("http")) {
                    // Returning true marks the URL as handled, so the view does not navigate to it
                    // and nothing else opens it.
                    return true;
                }
                // Any URL starting with "http", which includes "https", gets the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

}
