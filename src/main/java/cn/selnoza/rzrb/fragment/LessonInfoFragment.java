/*
 * Shows a course page in a WebView by loading the video link of a MediaBean. The bean comes from
 * freshData or, when none was given before, from the "data" argument read in initData. freshData
 * also reloads the page right away once the WebView exists.
 */
package cn.selnoza.rzrb.fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.MediaBean;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 课程详情
 */

public class LessonInfoFragment extends BaseFragment {

    private MediaBean mData;
    @BindView(R.id.web)
    WebView mWeb;
    Unbinder unbinder;
    private WebSettings mSettings;
    private String mUrl;
    /**
     * Null input is ignored. If this is called before the view is bound, it only stores the bean,
     * and initData loads it later.
     */
    public void freshData(MediaBean data) {
        if (data != null) {
            mData = data;
            if (mWeb != null) {
                mWeb.loadUrl(mData.getVideoLink());
            }
        }
    }

    @Override
    protected void initData() {
        // Requires a MediaBean under "data" in the arguments unless freshData already supplied one.
        if (mData == null) {
            mData = (MediaBean) getArguments().getSerializable("data");
        }
        // Settings enable JavaScript, skip the cache so each load fetches the page again, and fit
        // the page to the screen width with the zoom buttons hidden.
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mUrl = mData.getVideoLink();
        mWeb.loadUrl(mUrl);
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_info;
    }
}
