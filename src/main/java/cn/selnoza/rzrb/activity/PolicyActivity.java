/*
 * Shows one of three policy pages in a web view, chosen by which string resource the incoming
 * title text mData contains. Confirming the page records a flag in shared preferences. initData
 * picks the URL, configures the view and loads the page. The sure button stores a flag for the vip
 * or privacy page and closes the screen. Back presses are ignored until the privacy flag has been
 * stored.
 */
package cn.selnoza.rzrb.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.SPUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PolicyActivity extends BaseActivity<String> {

    @BindView(R.id.about_web)
    WebView mAboutWeb;
    private String mUrl;
  
    @BindView(R.id.sure)
    TextView sure;
    private WebSettings mSettings;

    @Override
    public boolean isDarkStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(mData);
        // The vip check runs first, so a title containing both resource strings loads the bundled
        // asset page. A title containing neither falls through to the last page.
        if (mData.contains(getString(R.string.cmzk_vip))) {
            mUrl = "file:////android_asset/cmzhiku_vip.html";
        } else if (mData.contains(getString(R.string.cmzk_privacy))) {
            mUrl = "http://app.newsportal.example/app/plug-in-ui/project/download/privacy.html";
        } else {
            mUrl = "https://www.jianshu.com/p/b1d3ba66eab2";
        }

        mSettings = mAboutWeb.getSettings();

        //支持JavaScript
        mSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each opening fetch the page fresh rather than from the cache.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mSettings.setDisplayZoomControls(false);
        //自适应屏幕
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        //加载html打开页面
        mAboutWeb.loadUrl(mUrl);
        mAboutWeb.setWebChromeClient(new WebChromeClient());
        mAboutWeb.setWebViewClient(new WebViewClient());
    }

    @OnClick({R.id.sure})
    public void onViewClicked() {
        if (mData.contains(getString(R.string.cmzk_vip))) {
            // For any title matching neither string, sure closes the screen without storing a
            // flag.
            SPUtils.getSP().edit().putBoolean("isReadVip", true).apply();
        } else if (mData.contains(getString(R.string.cmzk_privacy))) {
            SPUtils.getSP().edit().putBoolean("isReadPrivacy", true).apply();
        }
        finish();
    }


    @Override
    public void onBackPressed() {
       // Until isReadPrivacy is true, back presses are swallowed, and only the sure button can
       // close the screen. Confirming the vip page does not unlock back.
       if(SPUtils.getSP().getBoolean("isReadPrivacy",false)){
           super.onBackPressed();
       }
    }
}
