/*
 * Shows a policy page in an X5 WebView and records that the user has read it. The page is picked
 * by matching the passed title string against the service-agreement and privacy resource strings.
 * Tapping "sure" stores a read flag in shared preferences and closes the screen. Back is ignored
 * until the privacy flag has been stored.
 */
package com.bradetro.rizhao.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.utils.SPUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PolicyActivity extends BaseActivity<String> {

    @BindView(R.id.about_web)
    WebView mAboutWeb;
    @BindView(R.id.sure)
    TextView sure;

    private String mUrl;//h5页面
    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();

        //截取协议标题 展示html页面
        if (mData.contains(getString(R.string.cmzk_vip))) {//服务协议
            mUrl = "file:////android_asset/cmzhiku_vip.html";
        } else if (mData.contains(getString(R.string.cmzk_privacy))) {//隐私政策
            mUrl = "file:////android_asset/cmzhiku_privacy.html";
        } else {//默认简书地址
            mUrl = "https://www.jianshu.com/p/b1d3ba66eab2";
        }

        // No caching and wide-viewport overview mode, so each open fetches fresh content scaled to
        // the screen width.
        mSettings = mAboutWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        //设置自适应屏幕，两者合用
        mSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        mAboutWeb.loadUrl(mUrl);
        mAboutWeb.setWebChromeClient(new WebChromeClient());

        mAboutWeb.setWebViewClient(new WebViewClient());
    }

    /**
     * The flag written follows the same contains test as initData, so the page shown and the flag
     * saved always agree; the fallback page saves no flag but still closes.
     */
    @OnClick(R.id.sure)
    public void onViewClicked() {
        if (mData.contains(getString(R.string.cmzk_vip))) {//服务协议
            SPUtils.getSP().edit().putBoolean("isReadVip", true).apply();
        } else if (mData.contains(getString(R.string.cmzk_privacy))) {//隐私政策
            SPUtils.getSP().edit().putBoolean("isReadPrivacy", true).apply();
        }
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    /**
     * Back is swallowed until "isReadPrivacy" is true. Example: on the service agreement before
     * privacy was accepted, back does nothing and only the sure button exits.
     */
    @Override
    public void onBackPressed() {
        if (SPUtils.getSP().getBoolean("isReadPrivacy", false)) {
            super.onBackPressed();
        }
    }

}
