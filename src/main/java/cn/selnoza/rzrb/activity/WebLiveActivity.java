/*
 * Shows a live item (a LiveBean) in a configured web view, with the screen title chosen from the
 * item's flag and the page taken from its video URL. initData runs first: it sets the title and
 * share icon, hides the comment bar, comment list and extra controls, and sets up the web view
 * through initWebView before the first load. Clicks on bound views arrive through onViewClicked,
 * which shares, checks login, validates comment text, scrolls to the comment area, or builds and
 * loads the link URL. Back presses, pause and resume, destruction and orientation changes are
 * passed to or applied around the single mWeb instance.
 */
package cn.selnoza.rzrb.activity;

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
 * mData, mActivity and initTop come from BaseActivity; here mData is used as a LiveBean, and
 * several methods check it for null before using it.
 */
public class WebLiveActivity extends BaseActivity<LiveBean> {

    /**
     * Backing list for the comment adapter. The adapter is given this same list, so items added to
     * datas are what the RecyclerView shows.
     */
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    private PopupMenu mPopupMenu;
    /**
     * Holds mWeb's settings object once initWebView has run.
     */
    private WebSettings mSettings;


    /**
     * These view fields are package-private so that WebLiveActivity_ViewBinding, in the same
     * package, can assign them and set them back to null on unbind.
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


    @Override
    protected void initData() {
        super.initData();

        // Flag 2 gives the picture-and-text live title and flag 3 the web-page live title. Any
        // other flag, for example 1, and a missing item both fall back to the plain live title.
        if (mData != null) {
            switch (mData.getFlag()) {
                case 2:
                    initTop("图文直播");
                    break;

                case 3:
                    initTop("网页直播");
                    break;
                default:
                    initTop("直播");
                    break;
            }
        } else {
            initTop("直播");
        }

        // The right-hand title icon is a second share button. It calls the same share() that the
        // menu view reaches through onViewClicked.
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.drawable.fenxiang2);
        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });


        // The comment bar, the comment list, the tag, the follow button, the comment divider and
        // the open button all start hidden for this screen.
        bottom.setVisibility(View.GONE);
        rec.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        mFocus.setVisibility(View.GONE);
        commentLine.setVisibility(View.GONE);
        // The open button is relabelled as a refresh button; it stays hidden here, and
        // onViewClicked handles its clicks if it is ever shown.
        open.setText("刷新");
        open.setVisibility(View.GONE);
        // initWebView must come before loadUrl so that JavaScript, DOM storage, the javaManger
        // bridge and both clients are in place when the first page starts loading.
        initWebView();

        if (mData != null) {
            // The initial page is the item's video URL, while the open button later builds its
            // address from the link URL instead.
            mWeb.loadUrl(mData.getVideoUrl());
        }

        // While the comment input has focus, the send button replaces the right-hand action group;
        // losing focus swaps them back. onBackPressed depends on this by clearing focus first.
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
            public void onScrollChange(View child, int scrollX, int scrollY) {
                mineScroll.isScrollBottom();
            }
        });



    }


    private void initWebView() {
        //获取WebView设置
        mSettings = mWeb.getSettings();
        // JavaScript must be on for the page to call the object added under the name javaManger.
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
        mSettings.setAllowFileAccess(true);

        // setMixedContentMode exists only from API 21, so older devices skip it. Compatibility
        // mode lets passive http content such as images load on an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载，兼容模式仅允许图片等被动的http混合内容
            mSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        NormalWebChrome webChromeClient = new NormalWebChrome(mActivity, container, line);
        // Page scripts reach this JsMethodManager instance through the global name javaManger, so
        // the string must match exactly what the loaded pages call.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(webChromeClient);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    private void share() {
        // Without an item there is nothing to share, so the share panel is not opened.
        if (mData == null) return;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权

        oks.disableSSOWhenAuthorize();
        // title标题

        oks.setTitle(mData.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mData.getShareUrl());
        // text是分享文本
        oks.setText(mData.getTitle());
        // The snapshot URL supplies the preview image. The share URL is used as the link, the
        // title link and the site link, and the title is reused as both the text and the comment.
        oks.setImageUrl(mData.getSnapshotUrl());
        oks.setUrl(mData.getShareUrl());
        // comment是对这条分享的评论
        oks.setComment(mData.getTitle());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);
    }


    /**
     * The binding class sends clicks here from the menu, sure, comment, agree, collect, open and
     * focus views. collect has no case, so its clicks fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.focus:
                // The boolean returned by the login check is not used in this case or the agree
                // case.
                UserManager.isLoginOr2login();
                break;
            case R.id.agree:
                UserManager.isLoginOr2login();

                break;
            case R.id.sure:
                // The send path stops if the login check returns false. It then trims the text and
                // rejects empty input, so "   " gives the enter-comment message.
                if (!UserManager.isLoginOr2login())
                    return;
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    MyApplication.show("请输入评论内容");
                    return;
                }

                // The limit counts UTF-16 chars after trimming: 160 chars pass and 161 show the
                // too-long message.
                if (content.length() > 160) {
                    MyApplication.show("评论内容过长，请限制在160个字符内");
                    return;
                }

                break;

            case R.id.comment:
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();

                break;
            case R.id.open:
                String url;
                // When logged in, the user and item ids are appended as a query. For example, a
                // link L, user id 7 and live id 12 give L?appuserId=7&contentId=12; when not
                // logged in, the bare link is loaded.
                if (UserManager.isLogin()) {
                    url = mData.getLinkUrl() + "?" + "appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" + mData.getLiveId();
                } else {
                    url = mData.getLinkUrl();
                }

                if (mWeb != null) {
                    mWeb.loadUrl(url);
                    // reload runs right after loadUrl on the same view.
                    mWeb.reload();
                }

                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back first dismisses the comment input, whose focus listener then restores the action
        // group, then steps back through the web history, and only leaves the screen when there is
        // no history left.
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
            // Loading a blank page first unloads the current page and anything it is playing
            // before destroy releases the web view.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Every id that the binding class looks up must exist in this layout, because the required
        // lookups fail when a view is missing or has the wrong type.
        return R.layout.activity_web_vote;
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
        // Pausing and resuming the web view alongside the activity lets the page stop and restart
        // its work, such as timers or media, with the screen.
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

        // This runs only when the activity handles orientation changes itself rather than being
        // recreated. Landscape swaps the force-not-fullscreen flag for fullscreen, and portrait
        // does the reverse; each flag is cleared before the other is added so the two never sit
        // together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //landscape为横向
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // setNavigationBarColor needs API 21, so older devices keep their default
                // navigation bar in both orientations.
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
}
