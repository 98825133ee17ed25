/*
 * Shows the detail page of one vote option in a WebView and lets the user vote for it. mData is
 * the option: its name titles the screen, its descUrl is loaded and its optionId is voted for. The
 * campaign NewsBean, read from the intent extra "extra", supplies the contentId. The WebView
 * follows the activity's lifecycle: back walks its history, pause and resume are forwarded to it,
 * and destroy blanks it and releases it. Rotating to landscape switches the window to fullscreen.
 */
package cn.selnoza.rzrb.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.VoteItembean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import okhttp3.Call;

public class VoteDetailActivity extends BaseActivity<VoteItembean> {
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.vote)
    TextView vote;
    public NewsBean extra;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_role;
    }


    @Override
    protected void initData() {
        super.initData();
        // vote() takes the contentId from this bean, so if the extra is absent this stays null and
        // vote() cannot build its request.
        extra = (NewsBean) getIntent().getSerializableExtra("extra");
        initTop(mData.getName());
        initWebView();
        mWeb.loadUrl(mData.getDescUrl());
        // Marks the vote button as selected, so it takes its selected-state appearance.
        vote.setSelected(true);
    }

    private void initWebView() {
        mSettings = mWeb.getSettings();
        // 启用支持javascript
        mSettings.setJavaScriptEnabled(true);
        // 设置在js中能够打开新窗口
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);

        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);

        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // Unlike in VoteActivity, both clients here receive the progress bar line, and the chrome
        // client also gets the activity and the container.
        NormalWebChrome normalWebChrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(normalWebChrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");//android调用js方法  js调用android
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history. Only when there is none does the activity
        // close.
        if (mWeb.canGoBack()) {
            mWeb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            // The current page is replaced by about:blank and then the WebView is destroyed, both
            // before super.onDestroy.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume so the WebView suspends and restarts along with the activity.
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Landscape swaps the force-not-fullscreen flag for fullscreen and paints the navigation
        // bar black. Portrait reverses both and uses the bg color. setNavigationBarColor exists
        // only from API 21, hence the version checks.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {//横屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {//竖屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
            }
            default:
                break;
        }
    }


    @OnClick(R.id.vote)
    public void onViewClicked() {
        vote();
    }

    private void vote() {
        // Posts the user id, the campaign's contentId and this option's id. The reply's message,
        // or the exception message on failure, is shown through MyApplication.show, and nothing on
        // this screen is updated.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("contentId", "" + extra.getContentId());
        map.put("optionId", "" + mData.getOptionId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/voteForOption", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean netBean = new Gson().fromJson(s, NetBean.class);
                if (netBean != null) {
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }
}
