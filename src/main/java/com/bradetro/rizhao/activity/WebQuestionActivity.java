/*
 * Shows one question's linked page in an in-app web view, with the bottom comment bar hidden.
 * initData sets the title, hides the menu and bottom bar, configures the web view with JavaScript
 * and a bridge object, and then loads the question's link URL. onViewClicked checks comment input
 * on the confirm tap and hands the link to an external app on the open tap. Back presses first
 * drop input focus and then walk the web history. The lifecycle overrides pause, resume and tear
 * down the web view, and orientation changes switch fullscreen on or off.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.adapter.CommentAdapter;
import com.bradetro.rizhao.bean.CommentBean;
import com.bradetro.rizhao.bean.QuestionBean;
import com.bradetro.rizhao.manager.JsMethodManager;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class WebQuestionActivity extends BaseActivity<QuestionBean> {

    /**
     * These view fields are never assigned in this class, and they must be set before initData
     * dereferences them.
     */
    ViewGroup container;
    WebView mWeb;
    ImageView mMenu;
    View bottom;
    ProgressBar line;
    EditText input;
    TextView sure;
    ImageView comment;
    ImageView agree;
    ImageView collect;
    LinearLayout handleRight;
    ConstraintLayout title;
    ImageView titleLeft;
    TextView titleName;
    ImageView titleIcon;


    private WebSettings mSettings;
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;

    private PopupMenu mPopupMenu;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_question;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    @Override
    protected void initData() {
        super.initData();

        initTop("问题详情");
        mMenu.setVisibility(View.GONE);

        bottom.setVisibility(View.GONE);

        initWebView();
        // The page loads only after initWebView, so the JavaScript setting, clients and bridge
        // already apply to the first page.
        mWeb.loadUrl(mData.getLinkUrl());

        // Focusing the input swaps the action icons for the confirm button and losing focus swaps
        // them back, so after any focus change exactly one of sure and handleRight is visible.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                } else {
                    sure.setVisibility(View.GONE);
                    handleRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initWebView() {

        mSettings = mWeb.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript。
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持插件
        mSettings.setPluginState(WebSettings.PluginState.ON);
        //设置自适应屏幕，两者合用
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        mSettings.setAllowFileAccess(true);
        // With no-cache mode, every load fetches from the network instead of reusing stored
        // copies.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //隐藏系统缩放控件
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // Both clients are handed the progress bar line, and the chrome client also gets
        // container.
        NormalWebChrome normalWebChrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(normalWebChrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
        // Page scripts can call JsMethodManager's exposed methods through the global name
        // javaManger, spelled exactly so.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:

                // Input is checked only for a logged-in user. The text is trimmed first, so
                // whitespace-only input counts as empty, and a trimmed length of 161 gets the
                // too-long message while 160 passes.
                if (UserManager.isLoginOr2login()) {
                    String s = input.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    if (s.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                }
                break;
            case R.id.comment:
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {

                }
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {

                }
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {

                }
                break;
            // An ACTION_VIEW intent hands the link to whichever app handles it; any exception,
            // such as no matching app, shows a toast instead of crashing.
            case R.id.open:
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(mData.getLinkUrl()));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only drops the input's focus, which through the focus listener
        // restores the action icons; later presses walk the web history and leave the activity
        // only when none is left.
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
        } else {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            // The current page is replaced with a blank one before destroy, and the null check
            // skips teardown when mWeb was never set.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the web view's page work in step with the activity's
        // lifecycle.
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }


    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs on rotation only when the activity handles orientation changes itself rather
        // than being recreated. Portrait leaves fullscreen with the bg navigation colour,
        // landscape enters fullscreen with a black bar, and any other value changes nothing.
        int o = newConfig.orientation;
        switch (o) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // setNavigationBarColor exists only from Lollipop on, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;

            case Configuration.ORIENTATION_LANDSCAPE:

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }

                break;
        }

    }
}
