/*
 * Shows the content of a scan held in mData, a String through BaseActivity<String>. An http or
 * https URL is loaded in the embedded WebView; any other value brings up a hint to tap the source
 * view. Tapping source hands any non-empty content to the system with ACTION_VIEW. NormalWebChrome
 * and NormalWebClient drive the ProgressBar, and load errors show the same hint.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ScanResultActivity extends BaseActivity<String> {

    private WebSettings mSettings;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.pro)
    ProgressBar pro;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.source)
    TextView source;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("扫描结果");
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network rather than a stored copy.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//是否从本地缓存中读取

        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);//是否显示缩放按钮
        // Wide viewport plus overview mode lay the page out at its full width and then scale it to
        // fit the screen.
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        // Non-web content is never passed to loadUrl; the source tap is the only way to open it.
        if (isWebUrl(mData)) {
            mWeb.loadUrl(mData);
        } else {
            MyApplication.show("打开连接失败，可以点击来源，打开连接");
        }
        mWeb.setWebChromeClient(new NormalWebChrome(pro));
        mWeb.setWebViewClient(new NormalWebClient(pro) {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                MyApplication.show("打开连接失败，可以点击来源，打开连接");
            }
        });
    }

    private boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @OnClick(R.id.source)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(mData)) {
            // If no installed app handles the URI, startActivity throws; the catch shows a message
            // instead of letting the activity crash.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mData));
                mActivity.startActivity(intent);
            } catch (Exception e) {
                MyApplication.show("该连接无法打开，请检查连接正确性！");
            }
        }
    }
}
