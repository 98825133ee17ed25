/*
 * Shows a web page for the PaperBean passed in the "data" intent extra, and lets the user share
 * whatever page is on screen at the time. initData sets up the WebView, loads the bean's link URL
 * and wires the title-bar icon. shareUrl starts as that link and is replaced each time the web
 * client intercepts a navigation. The icon's click runs share() on a new thread. share() fetches
 * the page title with Jsoup and fills a OnekeyShare dialog, falling back to the bean's title, link
 * and first picture. onDestroy tears the WebView down.
 */
package cn.selnoza.rzrb.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.PaperBean;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.jsoup.Jsoup;

public class AdActivity extends BaseActivity<String> {


    WebView mWeb;
    ProgressBar pro;
    ImageView title_right_icon;
    private WebSettings mSettings;
    /**
     * Read from the intent in initData; share() falls back to its title, link URL and picture
     * list.
     */
    private PaperBean data;
    /**
     * URL of the page the user last navigated to; while it is non-null, share() uses it for every
     * link field.
     */
    private String shareUrl;

    @Override
    protected void initData() {
        super.initData();
        initTop("详情");
        title_right_icon.setVisibility(View.VISIBLE);
        data = (PaperBean) getIntent().getSerializableExtra("data");
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false); //隐藏缩放按钮
        //将图片调整到适合webview的大小
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDomStorageEnabled(true);

        mWeb.setWebChromeClient(new NormalWebChrome(pro));
        mWeb.setWebViewClient(new NormalWebClient(pro) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Records each intercepted URL before deferring to NormalWebClient, so sharing
                // after following a link shares the new page rather than the first one.
                shareUrl = s;
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        mWeb.loadUrl(data.getLinkUrl());
        shareUrl = data.getLinkUrl();

        title_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share() starts with a blocking Jsoup download of the page, so it runs off the
                // main thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        share();
                    }
                }.start();
            }
        });
    }
    /**
     * Downloads url and returns the text of the first title element inside the first head element.
     * Any failure yields "", so the caller falls back to the bean's title: a network error, a
     * missing head or title, or an invalid url.
     */
    public String getWebTitle(String url){
        String[] arr={""};
        try {
            arr[0]= Jsoup.connect(url).get().select("head").get(0).select("title").get(0).text();
            return arr[0];
        } catch (Exception e) {
            return "";
        }
    }
    private void share() {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();                            //关闭sso授权

        String webTitle = getWebTitle(shareUrl);
        if(TextUtils.isEmpty(webTitle))
            oks.setTitle(data.getTitle());
        else  oks.setTitle(webTitle);

        // title标题，微信、QQ和QQ空间等平台使用
        if(shareUrl!=null)
            oks.setTitleUrl(shareUrl);
        else oks.setTitleUrl(data.getLinkUrl());
        // titleUrl QQ和QQ空间跳转链接
        oks.setText(data.getTitle());
        // text是分享文本，所有平台都需要这个字段
        String[] splitPicsrc = data.getPicsrc().split(";");
        // Uses only the first ';'-separated picture, e.g. "a.jpg;b.jpg" gives "a.jpg"; an empty
        // first entry, as in ";b.jpg", gets the default logo image instead.
        if (splitPicsrc != null && splitPicsrc.length > 0 && !TextUtils.isEmpty(splitPicsrc[0]))
            oks.setImageUrl(splitPicsrc[0]);
        else oks.setImageUrl("http://cp.portal.example:8082/portal/static/images/logo.png");
        if(shareUrl!=null)
            oks.setUrl(shareUrl);
        else oks.setUrl(data.getLinkUrl());
        // url在微信、Facebook等平台中使用
        oks.setSite(getString(R.string.app_name));
        if(shareUrl!=null)
            oks.setSiteUrl(shareUrl);
        else oks.setSiteUrl(data.getLinkUrl());
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        // Replaces the loaded page with a blank one and drops the cache before destroy(), all
        // ahead of the base class's onDestroy.
        mWeb.loadUrl("about:blank");
        mWeb.clearCache(true);
        mWeb.destroy();

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }
}
