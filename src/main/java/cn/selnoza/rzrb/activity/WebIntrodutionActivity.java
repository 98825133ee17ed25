/*
 * Shows a web page in an embedded web view under a titled header, using mData, a String, as the
 * address. initData sets the title and calls initWebView to install settings and clients before
 * the first load, so they apply to that page. The lifecycle overrides pass pause, resume and
 * destroy on to the web view and, when one is set, to a media player. Back presses step through
 * the web history before closing the screen. Orientation changes switch the window between
 * fullscreen landscape and normal portrait.
 */
package cn.selnoza.rzrb.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 新闻详情
 */

public class WebIntrodutionActivity extends BaseActivity<String> {
    /**
     * These views are set by WebIntrodutionActivity_ViewBinding, which finds each one by id and
     * throws if it is missing; unbind sets them back to null.
     */
    ViewGroup container;
    WebView mWeb;
    ProgressBar line;
    ConsecutiveScrollerLayout mineScroll;
    private WebSettings mSettings;
    private PopupMenu mPopupMenu;
    /**
     * Every use checks for null: it is paused in onPause, restarted in onResume, and paused,
     * stopped and dropped in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    //准备好去播放的标志
    private boolean prepareFinished;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_normal;
    }

    /**
     * mData goes straight to loadUrl with no check, so the intent data must hold the full address
     * of the page.
     */
    @Override
    protected void initData() {
        super.initData();
        initTop("详情");
        initWebView();
        mWeb.loadUrl(mData);
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY) {
                mineScroll.isScrollBottom();
            }
        });
    }

    /**
     * Turns on JavaScript, plugins and file access, fits wide pages to the screen in one column,
     * hides the zoom buttons and turns off the cache so each load comes from the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);

        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mSettings.setPluginState(WebSettings.PluginState.ON);

        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);

        //不使用缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否显示网页的放大缩小按钮
        mSettings.setDisplayZoomControls(false);
        //下面两个方法联合起来使用，使webview上的文字大小和屏幕的密度比例设置成1
        mSettings.setUseWideViewPort(true);

        mSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // The constant comes from the platform WebSettings, and the call is guarded because
            // mixed content mode only exists from API 21.
            mSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The chrome client gets the container and the progress bar, and the web client gets the
        // progress bar too, so both can update the same bar.
        NormalWebChrome normalWebChrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(normalWebChrome);
        // The override only calls the NormalWebClient version, so the page-finished behaviour is
        // that of the superclass.
        mWeb.setWebViewClient(new NormalWebClient(line) {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

    }

    /**
     * When the web view has history it goes back one page, so the activity closes only from the
     * first page it loaded.
     */
    @Override
    public void onBackPressed() {
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The current page is replaced with a blank one before the web view is destroyed. The null
     * checks cover fields that were never set or were cleared by unbind. super.onDestroy runs
     * last.
     */
    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * mWeb is used here with no null check, so it must be bound before the first pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWeb.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Each branch first clears the opposite flag, so FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN
     * are never set together. Landscape hides the status bar and makes the navigation bar black.
     * Portrait brings the status bar back and uses the bg colour. Other orientation values leave
     * the window unchanged. The navigation bar colour changes only from API 21.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //设置全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
        }
    }

}
