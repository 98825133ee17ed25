/*
 * Shows the web page of the NewsTypeBean passed in the arguments, using the smtt WebView. initData
 * reads the bean, configures the view, then loads the bean's page link. Any navigation to a
 * non-empty URL other than that link is caught and opened in WebVoteActivity instead of in this
 * fragment. Hiding the fragment, or calling tryBack, steps the page history back by one.
 */
package cn.selnoza.rzrb.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class NewsWebFragment extends BaseFragment {


    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.web)
    WebView web;

    private NewsTypeBean mData;
    private String url;
    private WebSettings mSettings;

    /**
     * Goes back one page only when the history allows it; otherwise nothing happens, and the
     * caller is not told which case occurred.
     */
    public void tryBack() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment undoes one step of its history, moving it back toward the page it
        // started on.
        if (!isVisibleToUser) {
            if (web != null && web.canGoBack()) {
                web.goBack();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_web;
    }

    @Override
    protected void initData() {

        mData = (NewsTypeBean) getArguments().getSerializable("data");
        initWebView();
        // Without a bean nothing is loaded, although the view has still been configured.
        if (mData != null)
            web.loadUrl(mData.getPageLink());
    }

    private void initWebView() {
        mSettings = web.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);


        // Pages are always fetched from the network and never from the cache.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // 排版适应屏幕
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏缩放控件
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        // 自适应屏幕
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDomStorageEnabled(true);

        // Mixed-content mode exists only from API 21 on; compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            mSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        NormalWebChrome mNormalWebChrome = new NormalWebChrome(mActivity, container, line);
        web.setWebChromeClient(mNormalWebChrome);

        web.setWebViewClient(new NormalWebClient(line) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links other than the channel's own page leave this fragment. They go to
                // WebVoteActivity as a NewsBean carrying the link, the page link as share URL, the
                // channel's title and description, and out type 2, and returning true keeps the
                // WebView from loading them.
                if (!TextUtils.isEmpty(s) && !s.equals(mData.getPageLink())) {
                    NewsBean newsBean = new NewsBean();
                    newsBean.setLinkUrl(s);
                    newsBean.setShareUrl(mData.getPageLink());
                    newsBean.setTitle(mData.getTitle());
                    newsBean.setOutType(2);
                    newsBean.setSummary(mData.getDescription());
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });


        // Page script can reach the JsMethodManager instance through the global name javaManger.
        web.addJavascriptInterface(new JsMethodManager(), "javaManger");

    }

}
