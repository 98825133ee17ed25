/*
 * Shows a bundled HTML page from the app's assets in a WebView that is built in code with the
 * application context and added to a container. The web view is set to skip the cache, lay text
 * out in a single column, hide zoom controls and fit the page to a wide viewport. The back arrow
 * finishes the activity, and onDestroy removes the web view from the container before destroying
 * it.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TermsActivity extends Activity {


    private ImageView left_arrow;
    private FrameLayout web_view_container;
    private WebView web_view;
    private WebSettings mSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        initView();
    }

    private void initView() {
        web_view_container = (FrameLayout) findViewById(R.id.web_view_container);
        left_arrow = (ImageView) findViewById(R.id.terms_title_left);
        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The view is built with the application context rather than this activity, and
        // match-parent params make it fill the container.
        web_view = new WebView(getApplicationContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(params);

        mSettings = web_view.getSettings();
        // 不使用缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 适应内容大小
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 隐藏缩放控件
        mSettings.setDisplayZoomControls(false);
        // 使用宽视口并按概览模式加载
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        web_view_container.addView(web_view);
        //显示Assets里面的文件内容
        web_view.loadUrl("file:////android_asset/cmzhiku_vip.html");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached from its container before destroy is called, which is the usual
        // WebView teardown order.
        web_view_container.removeAllViews();
        web_view.destroy();
    }

}
