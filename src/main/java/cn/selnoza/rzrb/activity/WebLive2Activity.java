/*
 * Shows a live broadcast described by a LiveBean in an embedded web view. initData picks the
 * header title from the bean's flag and turns the right title icon into a share button. It then
 * hides the comment bar, comment list, tag, follow button and separator, sets up the web view and
 * loads the bean's video URL. Clicks on the bound buttons reach onViewClicked through
 * WebLive2Activity_ViewBinding. Back presses first take focus away from the comment input, then
 * step through the web history. Pause, resume, destroy and orientation handling match
 * WebIntrodutionActivity, without a media player.
 */
package cn.selnoza.rzrb.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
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
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.CommentAdapter;
import cn.selnoza.rzrb.bean.CommentBean;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * 直播
 */

public class WebLive2Activity extends BaseActivity<LiveBean> {

    /**
     * All these views are set by WebLive2Activity_ViewBinding. Clicks on menu, sure, comment,
     * agree, collect, open and focus are sent to onViewClicked.
     */
    ViewGroup container;
    WebView mWeb;
    ImageView mMenu;
    View bottom;
    ProgressBar line;
    ConsecutiveScrollerLayout mineScroll;
    EditText input;
    TextView sure;
    ImageView comment;
    ImageView agree;
    ImageView collect;
    LinearLayout handleRight;
    RecyclerView rec;
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    TextImageView tag;
    TextView open;
    View commentLine;
    ImageView titleRightIcon;
    TextView mFocus;
    private WebSettings mSettings;
    private CommentAdapter adapter;
    /**
     * Created empty in initData and passed to CommentAdapter as the list it shows.
     */
    private ArrayList<CommentBean> datas;
    private PopupMenu mPopupMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_live;
    }


    @Override
    protected void initData() {
        super.initData();
        // Flag 2 gives the title 图文直播 and flag 3 gives 网页直播. Any other value, such as 1, gives 直播,
        // and so does a null bean.
        if (mData != null) {
            //如果不为空 标题就应该根据类型而改变
            int flag = mData.getFlag();
            switch (flag) {
                case 2:
                    //图文直播
                    initTop("图文直播");
                    break;
                case 3:
                    //网页直播
                    initTop("网页直播");
                    break;
                default:
                    //直播
                    initTop("直播");
                    break;
            }
        } else {
            //如果为空 直接设置
            initTop("直播");
        }
        // The right title icon becomes the share button here, in addition to the menu view that
        // onViewClicked also routes to share.
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.drawable.fenxiang2);

        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        //直播不需要这些
        bottom.setVisibility(View.GONE);
        rec.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        mFocus.setVisibility(View.GONE);
        commentLine.setVisibility(View.GONE);

        // The label is set while the view is hidden, so showing the refresh button later only
        // takes a change of visibility.
        open.setText("刷新");
        open.setVisibility(View.GONE);

        // Settings and clients are installed before any load. The video URL is loaded only when a
        // bean exists, so a null bean leaves the web view empty.
        initWebView();
        if (mData != null) {
            mWeb.loadUrl(mData.getVideoUrl());
        }
        // While the input has focus, the send button takes the place of the right-hand action
        // icons, and losing focus swaps them back. onBackPressed uses this by clearing the focus.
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

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        // The handlers are empty, so taps and long presses on a comment do nothing.
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {


            }
        });
        rec.setAdapter(adapter);
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY) {
                mineScroll.isScrollBottom();
            }
        });
    }

    /**
     * Uses the same settings as WebIntrodutionActivity, and also turns on DOM storage. The cache
     * mode and file access are set twice, with the same values each time.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);

        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mSettings.setPluginState(WebSettings.PluginState.ON);

        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);

        //不使用缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否显示网页的放大缩小按钮
        mSettings.setDisplayZoomControls(false);
        //下面两个方法联合起来使用，使webview上的文字大小和屏幕的密度比例设置成1
        mSettings.setUseWideViewPort(true);

        mSettings.setLoadWithOverviewMode(true);

        mSettings.setDomStorageEnabled(true);
        mSettings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= 21) {
            mSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不使用缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        NormalWebChrome normalWebChrome = new NormalWebChrome(mActivity, container, line);
        // Page scripts can reach JsMethodManager through the global name javaManger. The name must
        // match exactly what the page's JavaScript uses.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");

        mWeb.setWebChromeClient(normalWebChrome);
        mWeb.setWebViewClient(new NormalWebClient(line));

    }


    /**
     * Does nothing without a bean. The title and comment come from the bean's title. The title
     * link, link and site link all use its share URL, and the image uses its snapshot URL. The
     * text is an empty string.
     */
    private void share() {
        if (mData == null) return;
        OnekeyShare onekeyShare = new OnekeyShare();
        //关闭sso授权
        onekeyShare.disableSSOWhenAuthorize();
        //标题
        onekeyShare.setTitle(mData.getTitle());
        //标题链接
        onekeyShare.setTitleUrl(mData.getShareUrl());
        //分享文本
        onekeyShare.setText("");
        //网络图片的url
        onekeyShare.setImageUrl(mData.getSnapshotUrl());
        //分享链接
        onekeyShare.setUrl(mData.getShareUrl());
        //评论
        onekeyShare.setComment(mData.getTitle());
        //网站名称
        onekeyShare.setSite(getString(R.string.app_name));
        //网站地址
        onekeyShare.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        onekeyShare.show(this);
    }

    /**
     * Tells the bound views apart by their id. Several views share this one handler, so each case
     * must match an id bound in WebLive2Activity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.sure:
                // The length checks run only when isLoginOr2login returns true.
                if (UserManager.isLoginOr2login()) {
                    String content = input.getText().toString().trim();
                    // The text is trimmed before this check, so input made only of spaces counts
                    // as empty.
                    if (TextUtils.isEmpty(content)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    // For example, a trimmed comment of 161 characters is rejected and one of 160
                    // is accepted.
                    if (content.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                }
                break;
            case R.id.comment:
                // Scrolls the layout so the separator above the comment list comes into view, then
                // gives the list focus.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.agree:
                UserManager.isLoginOr2login();
                break;
            case R.id.open:
                String url = "";
                // When logged in, the user and live ids are added as query parameters. For
                // example, link L, user 7 and live 42 give L?appuserId=7&contentId=42.
                if (UserManager.isLogin()) {
                    //已经登录
                    url = mData.getLinkUrl() + "?appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" + mData.getLiveId();
                } else {
                    url = mData.getLinkUrl();
                }
                if (mWeb != null) {
                    // reload runs straight after loadUrl on the same web view.
                    mWeb.loadUrl(url);
                    mWeb.reload();
                }
                break;
            case R.id.focus:
                UserManager.isLoginOr2login();
                break;
        }
    }

    /**
     * If the input has focus, one back press only moves focus to the web view, and the focus
     * listener then brings back the action icons. Later presses go back through the web history
     * and close the activity when there is none left.
     */
    @Override
    public void onBackPressed() {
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
        // The current page is replaced with a blank one before the web view is destroyed. The null
        // check covers a field cleared by unbind.
        if (mWeb != null) {
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
    }

    /**
     * Returns the bottom comment bar as the one view in the array BaseActivity asks for.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{
                bottom
        };
    }

    /**
     * R.id.input is the only id returned, and it matches the EditText bound to input.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.input
        };
    }

    /**
     * Same rules as WebIntrodutionActivity. Landscape is fullscreen with a black navigation bar,
     * and portrait is not fullscreen and uses the bg colour. Other values change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //设置全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
        }
    }
}
