/*
 * Shows one author's article in an embedded web view, with the author's avatar and name in the
 * title bar, a paged comment list, and a bottom bar for commenting, liking, collecting and
 * following. initData runs with mData holding the article. It sets up the views, loads the article
 * link, then sends the read, state and first comment-page requests, whose replies may arrive in
 * any order. Like, collect and follow each post the opposite of the state held in mData. Each then
 * calls freshNewsState, which replaces mData with the server's copy and redraws the selected
 * states. The web view is torn down on back or on destroy, whichever comes first.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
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
 * Article screen for content posted by a followed author; mData is the NewsBean supplied through
 * BaseActivity.
 */
public class FollowerWebActivity extends BaseActivity<NewsBean> {
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.handleRight)
    LinearLayout handleRight;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.focus)
    TextView mFocus;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.comment_line)
    View commentLine;
    private PopupMenu mPopupMenu;
    private WebSettings mSettings;
    /**
     * Comment rows backing the adapter; new pages are appended at the end, and the user's own new
     * comment is inserted at index 0.
     */
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    /**
     * Guard that keeps only one comment-page request in flight; it is set before posting and
     * cleared in both callbacks.
     */
    private boolean loadingComment;

    /**
     * Wires up every view from mData, so the views must already be bound and mData must be set
     * before this runs.
     */
    @Override
    protected void initData() {
        super.initData();
        // Without an author the title bar keeps its layout defaults and shows no avatar or name.
        Follower author = mData.getAuthor();
        if (author != null) {
            initTop(author.getNickname());
            Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
        }
        // Any outType other than 1 hides the comment bar, comment list, tag and follow button, and
        // shows only the button that opens the link outside the app.
        if (mData.getOutType() != 1) {
            bottom.setVisibility(View.GONE);
            rec.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            mFocus.setVisibility(View.GONE);
            open.setVisibility(View.VISIBLE);
        }
        initWebView();
        mWeb.loadUrl(mData.getLinkUrl());
        // While the input has focus, the send button replaces the comment/like/collect group;
        // losing focus swaps them back.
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
        // The adapter keeps this same list instance, so later in-place changes need only
        // notifyDataSetChanged.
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
        // Fires on every scroll change that lands at the bottom; repeated calls are harmless
        // because loadComment returns early while a page is loading.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int state, int scrollY) {
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // All three calls are asynchronous and independent; loadComment here fetches the first
        // page.
        read();
        freshNewsState();
        loadComment();
    }

    /**
     * Enables JavaScript and JS-opened windows, disables file access, fits pages to the screen
     * width, and always fetches from the network.
     */
    private void initWebView() {
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setPluginState(WebSettings.PluginState.ON);     //支持插件
        settings.setAllowFileAccess(false);

        //设置自适应屏幕，两者合用
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);

        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The chrome client gets the container and progress line, and the page client gets the
        // progress line.
        NormalWebChrome chrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(chrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    /**
     * Fetches the signed-in user's like, collect and follow state for this article and replaces
     * mData with the returned object.
     */
    private void freshNewsState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<NewsBean> netBean = new Gson().fromJson(response, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                // A null or info-less reply leaves mData and the buttons unchanged, and so does a
                // failed request.
                if (netBean != null && netBean.getInfo() != null) {
                    mData = netBean.getInfo();
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    // The follow button is marked selected only when NOT following. For example,
                    // attentionState 1 gives an unselected button with the already-following text,
                    // and any other value gives a selected button with the follow prompt.
                    if (mData.getAttentionState() == 1) {
                        mFocus.setSelected(false);
                        mFocus.setText("已关注");
                    } else {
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
     * Requests the page number from getLoadpager and appends the results. curPager advances only
     * when the page returned at least one row. For example, an empty page 3 leaves curPager
     * unchanged, so the next bottom scroll asks for page 3 again.
     */
    private void loadComment() {
        if (loadingComment) {
            return;
        }
        loadingComment = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", mData.getContentId() + "");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveArticleCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // Cleared before parsing so that later scrolls can load again; the failure path
                // clears it too.
                loadingComment = false;
                NetBean<List<CommentBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> info = netBean.getInfo();
                if (info != null) {
                    datas.addAll(info);
                }
                // Notifies even when nothing was added, which is harmless because the list is
                // unchanged then.
                adapter.notifyDataSetChanged();
                if (info != null && info.size() > 0) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                loadingComment = false;
            }
        });
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_web;
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    /**
     * All buttons land here. Send, like, collect and follow run only when
     * UserManager.isLoginOr2login() returns true.
     */
    @OnClick({R.id.menu, R.id.sure, R.id.comment, R.id.agree, R.id.collect, R.id.open, R.id.focus, R.id.title_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    // The text is trimmed before both checks, so whitespace-only input counts as
                    // empty. A 161-character trimmed comment is rejected, while 160 characters is
                    // accepted.
                    String commentStr = input.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    if (commentStr.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                    comment(commentStr);
                }
                break;
            case R.id.comment:
                // Scrolls the stacked layout to the divider above the comment list, then moves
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
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
            case R.id.open:
                // An empty link does nothing. Otherwise the link goes to an ACTION_VIEW intent,
                // and any exception, such as no app able to handle the URI, is caught and shown as
                // a prompt.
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
            case R.id.title_icon:
                // When userState is present, its follow state is copied onto the author before the
                // author is passed on, so the profile screen opens with the same follow state
                // shown here.
                Follower author = mData.getAuthor();
                if (author == null) {
                    break;
                }
                if (mData.getUserState() != null) {
                    author.setAttentionState(mData.getUserState().getAttentionState());
                }
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
        }
    }

    /**
     * Sends state 2 when mData shows the author is already followed (attentionState 1) and 1
     * otherwise, so each tap asks for the reverse. attentionId is left out when there is no
     * author.
     */
    private void focus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null) {
            params.put("attentionId", author.getAppuserId() + "");
        }
        if (mData.getAttentionState() == 1) {
            params.put("state", "2");
        } else {
            params.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/attentionAppuser", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The UI is not flipped locally; it re-syncs by fetching fresh state from the
                // server before the reply message is shown.
                freshNewsState();
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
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
     * Same toggle pattern as focus: likeState 1 sends 2, and any other value sends 1, followed by
     * a state refresh.
     */
    private void agree() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        if (mData.getLikeState() == 1) {
            params.put("state", "2");
        } else {
            params.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/likeArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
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
     * Same toggle pattern using collectState. On failure it shows a fixed string resource instead
     * of the exception message.
     */
    private void collect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        if (mData.getCollectState() == 1) {
            params.put("state", "2");
        } else {
            params.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/collectArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(response, NetBean.class);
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
     * On any server reply, this builds a local row from the current user in MyApplication.cUser
     * and prepends it. The reply body itself is not read.
     */
    private void comment(final String commentStr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        params.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/commentArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                CommentBean bean = new CommentBean();
                bean.setContent(commentStr);
                bean.setNickname(MyApplication.cUser.getNickName());
                bean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                bean.setAppuserId(MyApplication.cUser.getAppuserId());
                bean.setDatetime("刚刚");
                datas.add(0, bean);
                adapter.notifyDataSetChanged();
                input.setText("");
                // Clearing focus makes the focus listener hide the send button and bring back the
                // action group.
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
     * Fills the share sheet with the article's title, summary, picture and share URL. It then
     * posts the share record right away, without waiting for the user to finish sharing.
     */
    private void share() {
        OnekeyShare mOneKeyShare = new OnekeyShare();
        mOneKeyShare.disableSSOWhenAuthorize();
        mOneKeyShare.setTitle(mData.getTitle());
        mOneKeyShare.setTitleUrl(mData.getShareUrl());
        mOneKeyShare.setText(mData.getSummary());
        mOneKeyShare.setImageUrl(mData.getPicsrc());
        mOneKeyShare.setUrl(mData.getShareUrl());
        mOneKeyShare.setComment(mData.getSummary());
        mOneKeyShare.setSite(getString(R.string.app_name));
        mOneKeyShare.setSiteUrl(mData.getShareUrl());
        mOneKeyShare.show(this);
        shareNews();
    }

    /**
     * When the input has focus, the first back press only drops that focus. Later presses tear
     * down the web view and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
        } else {
            if (mWeb != null) {
                // A blank page is loaded before destroy to stop the current page's content.
                mWeb.loadUrl("about:blank");
                mWeb.destroy();
                // Nulling the field stops onDestroy from destroying the same web view a second
                // time.
                mWeb = null;
            }
            super.onBackPressed();
        }
    }

    /**
     * Reached with mWeb null when back already tore it down.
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
     * Landscape switches to fullscreen with a black navigation bar, and portrait reverses both.
     * The color call is limited to API 21 and up because setNavigationBarColor was added there.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
        }
    }

    /**
     * Records one read of this article each time initData runs; both callbacks only call through
     * to the base handlers.
     */
    private void read() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/readArticle", params, new HttpUtls.RealCallback() {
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

    /**
     * Records a share of this article; the reply is ignored and failures are not shown.
     */
    private void shareNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/shareArticle", params, new HttpUtls.RealCallback() {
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
}
