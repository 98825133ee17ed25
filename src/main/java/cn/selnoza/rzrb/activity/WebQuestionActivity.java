/*
 * Shows a question item (a QuestionBean) as a web page loaded from its link URL, with a fixed
 * title and the share menu visible. initData configures the web view through initWebView before
 * loading, and switches the comment input's send button with the action group on focus.
 * onViewClicked handles share, login checks, comment validation and opening the link in an outside
 * app; back, pause, resume, destroy and orientation changes are handled around mWeb as in the live
 * screen.
 */
package cn.selnoza.rzrb.activity;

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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.CommentAdapter;
import cn.selnoza.rzrb.bean.CommentBean;
import cn.selnoza.rzrb.bean.QuestionBean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

public class WebQuestionActivity extends BaseActivity<QuestionBean> {

    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    private PopupMenu mPopupMenu;
    private WebSettings mSettings;


    /**
     * These view fields are package-private so that a binding class in the same package can assign
     * them.
     */
    ImageView titleLeft;
    ImageView titleIcon;
    TextView titleName;
    ImageView mMenu;
    ConstraintLayout title;
    ViewGroup container;
    WebView mWeb;
    View bottom;
    ProgressBar line;
    EditText input;
    TextView sure;
    ImageView comment;
    ImageView agree;
    ImageView collect;
    LinearLayout handleRight;

    @Override
    protected void initData() {
        super.initData();

        // The title does not depend on the item, unlike the live screen, which picks its title
        // from a flag.
        initTop("问题详情");
        mMenu.setVisibility(View.VISIBLE);
        bottom.setVisibility(View.GONE);
        // initWebView has to run before loadUrl, so the first page already has JavaScript, DOM
        // storage, both clients and the javaManger bridge.
        initWebView();

        // mData is used here without a null check and supplies the page address.
        mWeb.loadUrl(mData.getLinkUrl());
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
        //获取WebView设置
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);

        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        mSettings.setUseWideViewPort(true);// 缩放至屏幕的大小
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否关闭webView中缩放按钮
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

// 使用localStorage则必须打开
        mSettings.setDomStorageEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        NormalWebChrome webChromeClient = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(webChromeClient);
        mWeb.setWebViewClient(new NormalWebClient(line));
        // The JavaScript interface is added here, before initData calls loadUrl, so the first page
        // can already reach javaManger.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }


    /**
     * The menu view shares, and the focus, agree and collect views only run the login check. The
     * sure view validates the comment, and the open view hands the link to another app.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();

                break;
            case R.id.focus:
                // The login check's boolean result is not used in the focus, agree or collect
                // cases.
                UserManager.isLoginOr2login();


                break;
            case R.id.agree:
                UserManager.isLoginOr2login();
                break;

            case R.id.collect:
                UserManager.isLoginOr2login();

                break;
            // Sending requires a true login check, then non-empty trimmed text; an input of only
            // spaces shows the enter-comment message.
            case R.id.sure:
                if (!UserManager.isLoginOr2login())
                    return;
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MyApplication.show("请输入评论内容");
                    return;
                }

                // The trimmed text may be up to 160 UTF-16 chars. For example, 160 passes and 161
                // shows the too-long message.
                if (content.length() > 160) {
                    MyApplication.show("评论内容过长，请限制在160个字符内");
                    return;
                }
                break;


            case R.id.open:
                // An empty or null link does nothing. Otherwise an ACTION_VIEW intent asks the
                // system for an app that can show the address.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mData.getLinkUrl());
                        intent.setData(content_url);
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
        // Back first clears the comment input, which brings back the action group, then goes back
        // in web history, and only then leaves the screen.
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
            // The blank page unloads the current content before destroy releases the web view; the
            // null check covers a view whose field has already been cleared.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_question;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    public View[] filterViewByIds() {

        return new View[]{bottom};
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused and resumed together with the activity so the page's work stops
        // while the screen is hidden.
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // This applies only when the activity handles orientation changes itself. Landscape goes
        // fullscreen with a black navigation bar, and portrait leaves fullscreen and uses the bg
        // colour; the bar colour is set only on API 21 and above.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //landscape为横向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //portrait为竖向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                break;
            default:
                break;
        }


    }
    /**
     * Opens the share panel with the item's title and share URL, which serves as the link, the
     * title link and the site link, together with fixed text used as both text and comment.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权

        oks.disableSSOWhenAuthorize();
        // title标题

        oks.setTitle(mData.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mData.getShareUrl());
        // text是分享文本
        oks.setText("你的问题我来回答");
        // The preview image is a fixed address rather than one from the item, so every shared
        // question shows the same picture.
        oks.setImageUrl("http://cp.news.example:8082/app/static/images/logo.png");
        oks.setUrl(mData.getShareUrl());
        // comment是对这条分享的评论
        oks.setComment("你的问题我来回答");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);
    }
}
