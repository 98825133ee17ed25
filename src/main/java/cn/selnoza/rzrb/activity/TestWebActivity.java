/*
 * Shows a web page in a WebView from the layout, with caching off and JavaScript and DOM storage
 * on. It loads a fixed address whose query carries a content id and a user id.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TestWebActivity extends AppCompatActivity {

    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);

        web = (WebView) findViewById(R.id.web);

        WebSettings settings = web.getSettings();
        // With caching off, the page is fetched again each time the activity opens.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        web.loadUrl("http://cp.newsportal.example:8082/portal/static/activity/index.html#/?contentId=62&appuserId=1");
    }
}
