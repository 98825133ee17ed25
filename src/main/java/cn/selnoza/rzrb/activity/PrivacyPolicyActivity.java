/*
 * Shows the privacy page in a WebView built in code and added to the terms layout's container. The
 * title bar's left view closes the screen. The page is fetched without cache, and on destroy the
 * WebView is detached from the container before it is destroyed.
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.selnoza.rzrb.R;

/**
 * Privacy policy page, opened from the consent dialog. Like TermsActivity it is a plain Activity,
 * because BaseActivity shows nothing before consent is stored.
 */
public class PrivacyPolicyActivity extends Activity {
    private FrameLayout container;
    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        container = findViewById(R.id.web_view_container);
        findViewById(R.id.terms_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The application context is passed rather than the activity, so the WebView does not keep
        // this activity alive.
        web = new WebView(getApplicationContext());
        web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = web.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        container.addView(web);
        web.loadUrl("http://app.newsportal.example/app/plug-in-ui/project/download/privacy.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the view first detaches it from the window before destroy is called on it.
        container.removeAllViews();
        web.destroy();
    }
}
