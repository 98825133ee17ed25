/*
 * Shows a vote web page for a news item in a Tencent X5 WebView, with a comment list, a comment
 * box and share, like, collect and follow actions beneath it. initData fills the header from the
 * author, hides the comment views when outType is not 1, loads the page URL built from the content
 * id (plus the user id when logged in), wires comment paging to scrolling, then fires the read
 * count, a state refresh and the first comment page. The like, collect and follow toggles send
 * state 1 or 2 chosen from the current flags in mData and then call freshNewsState. freshNewsState
 * replaces mData with the server's copy and re-syncs the icons, so every later toggle reads server
 * state. The lifecycle overrides pass pause, resume and destroy on to the web view.
 */
package com.bradetro.rizhao.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.CommentAdapter;
import com.bradetro.rizhao.bean.CommentBean;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.JsMethodManager;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.bradetro.rizhao.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * mData, which this class reads and replaces as a NewsBean, comes from BaseActivity through its
 * type argument.
 */
public class WebVoteActivity extends BaseActivity<NewsBean> {

    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.wv) WebView mWeb;
    @BindView(R.id.menu) ImageView mMenu;
    @BindView(R.id.focus) TextView mFocus;
    @BindView(R.id.bottom) View bottom;
    @BindView(R.id.line) ProgressBar line;
    @BindView(R.id.mine_scroll) ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.input) EditText input;
    @BindView(R.id.sure) TextView sure;
    @BindView(R.id.comment) ImageView comment;
    @BindView(R.id.agree) ImageView agree;
    @BindView(R.id.collect) ImageView collect;
    @BindView(R.id.open) TextView open;
    @BindView(R.id.handleRight) LinearLayout handleRight;
    @BindView(R.id.rec) RecyclerView rec;

    //title相关
    @BindView(R.id.title_left) ImageView titleLeft;
    @BindView(R.id.title_name) TextView titleName;
    @BindView(R.id.title) ConstraintLayout title;
    @BindView(R.id.tag) TextImageView tag;
    @BindView(R.id.comment_line) View commentLine;
    @BindView(R.id.title_icon) ImageView titleIcon;

    /**
     * The adapter renders datas by reference, so each change to the list must be followed by
     * notifyDataSetChanged.
     */
    private CommentAdapter adapter;
    private ArrayList<CommentBean> datas;
    /**
     * True while a comment page request is in flight; it keeps repeated scroll-to-bottom events
     * from issuing overlapping requests.
     */
    private boolean loadingComment;

    private WebSettings mSettings;
    private PopupMenu mPopupMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_vote;
    }

    @Override
    protected void initData() {
        super.initData();

        // With no author the header name and avatar are left as the layout defines them.
        Follower author = mData.getAuthor();
        if (author!=null) {
            initTop(author.getNickname());
            Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
        }

        // Only views change here; the read, state and comment requests further down still run for
        // every outType.
        if (mData.getOutType()!=1)  {//outType不为1时隐藏评论相关视图，显示刷新按钮
            bottom.setVisibility(View.GONE);
            rec.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            mFocus.setVisibility(View.GONE);
            commentLine.setVisibility(View.GONE);
            open.setText("刷新");
            open.setVisibility(View.VISIBLE);
        }

        initWebView();
        // Example: linkUrl ".../vote", user id 7 and content id 42 give
        // ".../vote?appuserId=7&contentId=42"; logged out, the result is ".../vote?contentId=42".
        String s;
        if (UserManager.isLogin())
        {
            s = mData.getLinkUrl() + "?appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" + mData.getContentId();
        }else {
            s = mData.getLinkUrl() + "?contentId=" + mData.getContentId();
        }
        mWeb.loadUrl(s);
        
        // While the comment box has focus the send button replaces the right-hand action row, and
        // losing focus swaps them back.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                }else {
                    sure.setVisibility(View.GONE);
                    handleRight.setVisibility(View.VISIBLE);
                }
            }
        });
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        // Both callbacks are empty, so tapping or long-pressing a comment does nothing.
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int pos) {
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int pos) {
            }
        });
        rec.setAdapter(adapter);

        // This fires on every scroll change while the layout sits at the bottom; the
        // loadingComment guard reduces that to a single request at a time.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int l, int t) {
                if (mineScroll.isScrollBottom()) { // 加载更多
                    loadComment();
                }
            }
        });

        //统计阅读
        read();
        //刷新新闻状态
        freshNewsState();
        //初始化评论
        loadComment();
    }

    /**
     * Pages reach JsMethodManager under the exact name "javaManger", so renaming it here breaks
     * any page script that uses it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置不使用缓存，只从网络获取数据.
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);// 隐藏缩放控件
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        NormalWebChrome webChromeClient = new NormalWebChrome(mActivity,container,line);
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(webChromeClient);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    /**
     * Sends the user and content ids and replaces mData wholesale with the returned info, so the
     * collect, like and follow states read later come from the server rather than from local
     * flips. A null parse result leaves mData and the icons untouched.
     */
    private void freshNewsState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId",""+mData.getContentId());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveAppuserNewsInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<NewsBean> bean = new Gson().fromJson(s, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                if (bean != null) {
                    mData = bean.getInfo();
                    collect.setSelected(mData.getCollectState()==1);
                    agree.setSelected(mData.getLikeState()==1);
                    // The selected state is inverted relative to following: a followed author
                    // shows unselected with "已关注" ("followed"), otherwise selected with "+ 关注" ("+
                    // follow").
                    if (mData.getAttentionState()==1)
                    {
                        mFocus.setSelected(false);
                        mFocus.setText("已关注");
                    }else {
                        mFocus.setSelected(true);
                        mFocus.setText("+ 关注");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Requests the page that getLoadpager returns, appends the result to datas, and advances
     * curPager only when the page was non-empty. Example: a 10-item page advances curPager by one;
     * an empty page leaves it unchanged, so the next bottom scroll asks for the same page again.
     */
    private void loadComment() {
        if (loadingComment) {
            return;
        }
        loadingComment = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId",""+mData.getContentId());
        map.put("page",getLoadpager());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveArticleCommentList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                // The flag is cleared before parsing, so an exception while parsing cannot leave
                // further loads blocked.
                loadingComment = false;
                NetBean<List<CommentBean>> bean = new Gson().fromJson(s, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> data = bean.getInfo();
                if (data != null) {
                    datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
                if (data != null && data.size()>0) {
                    curPager ++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Clearing the flag on failure as well lets the next bottom scroll retry the same
                // page.
                loadingComment = false;
            }
        });
    }

    /**
     * On success the body is not parsed; a comment built from the current user is put at index 0,
     * so it shows at once without reloading the list, with "刚刚" ("just now") as its time.
     */
    private void comment(final String commentStr) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("dataId",""+mData.getContentId());
        map.put("content",commentStr);

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/commentArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                CommentBean c = new CommentBean();
                c.setContent(commentStr);
                c.setNickname(MyApplication.cUser.getNickName());
                c.setHeadIcon(MyApplication.cUser.getHeadIcon());
                c.setAppuserId(MyApplication.cUser.getAppuserId());
                c.setDatetime("刚刚");
                datas.add(0,c);
                adapter.notifyDataSetChanged();
                input.setText("");
                // Clearing focus fires the focus listener from initData, which hides the send
                // button and brings back the action row.
                input.clearFocus();
                MyApplication.show("评论成功");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * shareNews is called right after the share sheet opens, so the share is reported whether or
     * not the user completes it.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareUrl());
        oks.setText(mData.getSummary());
        oks.setImageUrl(mData.getPicsrc());
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getSummary());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareUrl());

        oks.show(this);
        shareNews();
    }

    /**
     * The state sent is the opposite of the current collectState: 1 gives "2" and anything else
     * gives "1". The icon is then updated through freshNewsState rather than flipped locally.
     */
    private void collect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("dataId",""+mData.getContentId());
        if (mData.getCollectState()==1) {
            map.put("state","2");//1收藏，2取消收藏
        }else {
            map.put("state","1");//1收藏，2取消收藏
        }

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/collectArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                freshNewsState();
                // Parsed as a raw NetBean only to show its message; the payload is ignored.
                NetBean netBean = new Gson().fromJson(s, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * Reports the read with no handling of the response, so a failure is silent.
     */
    private void read() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("dataId",""+mData.getContentId());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/readArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Reports a share in the same way as read, ignoring the outcome.
     */
    private void shareNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("dataId",""+mData.getContentId());

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/shareArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Dispatches by view id. The sure, agree, collect and focus actions run only when
     * isLoginOr2login returns true.
     */
    @OnClick({R.id.menu, R.id.sure, R.id.comment, R.id.agree, R.id.collect, R.id.open,R.id.focus,R.id.title_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    String commentStr = input.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    // The check counts UTF-16 chars after trimming, so 161 characters are rejected
                    // and exactly 160 are sent.
                    if (commentStr.length()>160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                    comment(commentStr);
                }

                break;
            case R.id.comment:
                // Scrolls the consecutive layout to the separator above the comment list and moves
                // focus to the list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {
                    agree();
                }
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.title_icon:
                // Copies the attention state from getUserState into mData, then opens
                // FollowerActivity with the author object.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
            // Logged in, this rebuilds the same URL as initData; logged out it loads linkUrl with
            // no contentId query. loadUrl is followed by reload, which also reloads the current
            // page.
            case R.id.open:
                String url = "";
                if (UserManager.isLogin())
                {
                    url = mData.getLinkUrl() + "?appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" + mData.getContentId();
                }else {
                    url = mData.getLinkUrl();
                }

                if (mWeb!=null) {
                    mWeb.loadUrl(url);
                    mWeb.reload();
                }

                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
        }
    }

    /**
     * Follows or unfollows the article's author; when there is no author the request goes out
     * without an attentionId. The state is chosen from attentionState in the same way as collect.
     */
    private void focus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author!=null) {//关注对象是作者
            map.put("attentionId",""+author.getAppuserId());
        }
        if (mData.getAttentionState()==1) {
            map.put("state","2");//1关注，2取消关注
        }else {
            map.put("state","1");//1关注，2取消关注
        }

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/attentionAppuser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(s, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Toggles the like using likeState, with the same opposite-state rule as collect, then
     * refreshes the icons from the server.
     */
    private void agree() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());
        map.put("dataId",""+mData.getContentId());
        if (mData.getLikeState()==1) {
            map.put("state","2");//1点赞，2取消点赞
        }else {
            map.put("state","1");//1点赞，2取消点赞
        }

        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/likeArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(s, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Back first leaves the comment box, which restores the action row and moves focus to the
     * page; after that it steps back through the web history, and only when there is none does it
     * leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
            return;
        }
        if (mWeb.canGoBack()) {
            mWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    /**
     * Loading about:blank before destroy stops the page's scripts and media before the web view is
     * torn down and the base class finishes.
     */
    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        super.onDestroy();
    }

    /**
     * Forwarding pause and resume lets the web view suspend and restart its work along with the
     * activity.
     */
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
     * setNavigationBarColor exists only from Lollipop (API 21), hence the version checks.
     * Landscape swaps FORCE_NOT_FULLSCREEN for FULLSCREEN with a black bar, and portrait does the
     * reverse with the bg colour.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {//横屏时全屏，竖屏时退出全屏
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
            default:
                break;
        }
    }
}
