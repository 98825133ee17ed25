/*
 * Shows a web page in a WebView with JavaScript and DOM storage on and caching off, adding the
 * user's id as a query parameter when the user is logged in. initData sets the title, configures
 * the view through initWebView and only then loads the page, so settings and clients are in place
 * before the first request. Back presses step back through page history before leaving the screen.
 * onDestroy blanks the view and then destroys it.
 */
package cn.selnoza.rzrb.activity;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class LotteryActivity extends BaseActivity {
    /**
     * Filled by LotteryActivity_ViewBinding. The progress bar in line is handed to both the chrome
     * client and the page client.
     */
    WebView webView;
    ProgressBar line;
    ViewGroup container;

    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();
        initTop("抽奖");
        initWebView();
        String url = "http://cp.daily-paper.example/web/turnplate";
        // Without a login the page is loaded with no query string at all.
        if (UserManager.isLogin()) {
            url += "?appuserId=" + MyApplication.cUser.getAppuserId();
        }
        webView.loadUrl(url);

    }

    private void initWebView() {
        mSettings = webView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(false);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);  //不显示缩放控件
        mSettings.setUseWideViewPort(true); //加载进webview自适应手机屏幕
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        // The chrome client gets the activity, container and progress bar; the page client gets
        // only the progress bar.
        NormalWebChrome webChrome = new NormalWebChrome(mActivity, container, line);
        //设置js映射类名
        webView.addJavascriptInterface(new JsMethodManager(), "javaManger");
        webView.setWebChromeClient(webChrome);
        webView.setWebViewClient(new NormalWebClient(line));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading a blank page first stops the current page before the view is destroyed.
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history while there is any. Only when no earlier page
        // remains does the activity handle back itself.
        if (webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }
}
