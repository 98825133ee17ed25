/*
 * Shows a live stream by loading the LiveBean's link in an embedded WebView, and reports the view
 * to the server with the live id. initData configures the WebView, starts the page load, attaches
 * clients that drive the progress bar, then calls readLive.
 */
package cn.selnoza.rzrb.activity;

import android.widget.ProgressBar;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import okhttp3.Call;

//直播播放页面
public class LivePlayActivity extends BaseActivity<LiveBean> {
    private WebSettings mSettings;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.pro)
    ProgressBar pro;

    @Override
    protected void initData() {
        super.initData();
        initTop("直播");
        mSettings = web.getSettings();
        mSettings.setJavaScriptEnabled(true);
        // Nothing is cached, so each visit fetches the page fresh. Wide viewport together with
        // overview mode scales the page to the screen width.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        web.loadUrl(mData.getLinkUrl());
        web.setWebChromeClient(new NormalWebChrome(pro));
        web.setWebViewClient(new NormalWebClient(pro));

        readLive();
    }

    private void readLive() {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string built by concatenation, because the map holds only strings.
        // Both callbacks only defer to the base callback, and the reply is never read.
        map.put("dataId", "" + mData.getLiveId());
        HttpUtls.getInstance(mActivity).post("http://app.paper.example/frontAPI/readLive", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }
}
