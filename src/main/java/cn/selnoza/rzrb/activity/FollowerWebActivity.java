/*
 * Shows one article in a Tencent X5 WebView, using the NewsBean held in mData. It adds an author
 * header, a paged comment list and buttons to share, collect, like and follow. initData sets up
 * the screen, loads the link, records a read, fetches the per-user state and requests the first
 * comment page. Each toggle action sends state "2" when the current state is 1, and "1" otherwise.
 * It then calls freshNewsState, which replaces mData with the server's copy and repaints the
 * selected states, so the UI follows the server rather than flipping locally. Comments are paged
 * in through a loading flag, and a newly posted comment is prepended locally.
 */
package cn.selnoza.rzrb.activity;

import android.annotation.SuppressLint;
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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.CommentAdapter;
import cn.selnoza.rzrb.bean.CommentBean;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.onekeyshare.OnekeyShare;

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
 * The NewsBean type parameter matches mData, which freshNewsState reassigns from server replies.
 */
public class FollowerWebActivity extends BaseActivity<NewsBean> {

    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.web_container)
    ViewGroup container;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.focus)
    TextView mFocus;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.handle_right)
    LinearLayout handleRight;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.mineScroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.bottom)
    View bottom;
    private PopupMenu mPopupMenu;


    private WebSettings mSettings;
    @BindView(R.id.mWeb)
    WebView mWeb;
    /**
     * The comment rows handed to the adapter. The callbacks change this list in place (addAll, add
     * at 0) and then call notifyDataSetChanged.
     */
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    /**
     * Set true from the start of a comment request until its response or failure. Repeated scroll
     * events at the bottom therefore cannot start overlapping page requests.
     */
    private boolean isLoadingComment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_web;

    }

    @Override
    protected void initData() {
        super.initData();
        // When the author is null, the header keeps no name and no icon.
        Follower author = mData.getAuthor();
        if (author != null) {
            initTop(author.getNickname());
            Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
        }
        // Only outType 1 keeps the comment bar, list, tag and follow button. Any other value hides
        // them and shows the open button, which launches the link outside the app.
        if (mData.getOutType() != 1) {
            bottom.setVisibility(View.GONE);
            rec.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            mFocus.setVisibility(View.GONE);
            open.setVisibility(View.VISIBLE);
        }
        // The settings and clients are set before loadUrl so they apply to the first page load.
        initWebView();
        mWeb.loadUrl(mData.getLinkUrl());
        // While the input has focus, the send button replaces the right-hand action icons. Losing
        // focus swaps them back; comment() relies on this by clearing focus.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> baseHolder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> baseHolder, int position) {

            }
        });

        rec.setAdapter(adapter);


        // Every scroll change that ends at the bottom calls loadComment. The isLoadingComment flag
        // drops these calls until the current page returns.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1) {
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });


        // These three posts are independent, and their replies may arrive in any order.
        read();

        freshNewsState();
        loadComment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        NormalWebChrome mWebChrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(mWebChrome);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    /**
     * Fetches this user's collect, like and follow state for the article and replaces mData with
     * the returned bean. Later toggles read their current state from that copy.
     */
    private void freshNewsState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<NewsBean> netBean = new Gson().fromJson(s, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                // A null body or null info leaves the previous mData and the button states
                // untouched.
                if (netBean != null && netBean.getInfo() != null) {
                    mData = netBean.getInfo();
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    // The follow button is inverted: selected means not yet followed, showing "+
                    // 关注", and unselected shows "已关注".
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
     * Requests the page given by getLoadpager. Returns at once while another request is still in
     * flight.
     */
    private void loadComment() {
        if (isLoadingComment) {
            return;
        }
        isLoadingComment = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId", mData.getContentId() + "");
        map.put("page", getLoadpager());

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveArticleCommentList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                isLoadingComment = false;
                NetBean<List<CommentBean>> netBean = new Gson().fromJson(s, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> info = netBean.getInfo();
                if (info != null) {
                    datas.addAll(info);
                }
                // Notifies even when info is null, so the list simply redraws unchanged.
                adapter.notifyDataSetChanged();
                // The page counter advances only when a non-empty page arrives. An empty reply or
                // a failure leaves it as it is, so the next bottom scroll asks for the same page
                // again.
                if (info != null && info.size() > 0) {
                    curPager++;
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                isLoadingComment = false;
            }
        });
    }

    /**
     * Posts the trimmed text already checked in onViewClicked. On any onResponse it builds a row
     * from the current user's name, icon and id, with the time "刚刚". It puts this row at the top
     * instead of reloading the list, then empties and unfocuses the input.
     */
    private void comment(String commentStr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        params.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/commentArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                CommentBean bean = new CommentBean();
                bean.setContent(commentStr);
                bean.setNickname(MyApplication.cUser.getNickName());
                bean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                bean.setAppuserId(MyApplication.cUser.getAppuserId());
                bean.setDatetime("刚刚");
                datas.add(0, bean);
                adapter.notifyDataSetChanged();
                input.setText("");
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
     * Fills the share panel from mData, using shareUrl for the title link, the target URL and the
     * site URL, and the summary as both text and comment.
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
        // 启动分享GUI
        oks.show(this);

        // The share is recorded as soon as the panel is shown, without waiting to see whether the
        // user completes it.
        shareNews();

    }

    /**
     * Toggles collection. For example, collectState 1 sends state "2", and any other value sends
     * "1". The new state comes from freshNewsState, not from flipping collect locally.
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
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/collectArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(s, NetBean.class);
                // Shows the server's message whatever it reports.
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
     * Reports that the article was read. The reply is not used.
     */
    private void read() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/readArticle", params, new HttpUtls.RealCallback() {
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
     * Reports a share of the article. The reply is not used.
     */
    private void shareNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/shareArticle", params, new HttpUtls.RealCallback() {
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
     * One handler serves every listed id. Focus, collect, agree and sure do nothing more when
     * isLoginOr2login returns false.
     */
    @OnClick({R.id.open, R.id.menu, R.id.focus, R.id.collect, R.id.comment, R.id.agree, R.id.title_icon, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open:
                // An empty link does nothing. A bad URI, or no app able to handle the VIEW intent,
                // ends in the catch and shows a toast.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(mData.getLinkUrl());
                        intent.setData(uri);
                        mActivity.startActivity(intent);

                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
                break;
            case R.id.menu:
                share();
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.comment:
                // Scrolls the consecutive layout to the divider above the comment list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {
                    agree();
                }
                break;
            case R.id.title_icon:
                if (mData.getAuthor() != null) {
                    // Copies the user's follow state onto the author before passing it on, so the
                    // author screen opens with the current attention state.
                    if (mData.getUserState() != null) {
                        mData.getAuthor().setAttentionState(mData.getUserState().getAttentionState());
                    }
                    mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                }
                break;
            case R.id.sure:
                //提交
                if (UserManager.isLoginOr2login()) {
                    // Trimmed first, so whitespace alone counts as empty. Up to 160 characters is
                    // accepted, and 161 is rejected.
                    String d = input.getText().toString().trim();
                    if (TextUtils.isEmpty(d)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    if (d.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                    comment(d);
                }
                break;
        }
    }

    /**
     * Toggles following the article's author. attentionId is left out of the request when the
     * author is null.
     */
    private void focus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null) {
            params.put("attentionId", author.getAppuserId() + "");
        }

        // Reads the attention state from mData as last refreshed, using the same "2"/"1" rule as
        // collect and agree.
        if (mData.getAttentionState() == 1) {
            params.put("state", "2");
        } else {
            params.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/attentionAppuser", params, new HttpUtls.RealCallback() {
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
     * Toggles the like on the article. For example, likeState 1 sends "2" to remove the like, and
     * then freshNewsState repaints the agree button.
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

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/likeArticle", params, new HttpUtls.RealCallback() {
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

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }


    /**
     * The first back press while typing only moves focus from the input to the web view. A later
     * press blanks and destroys the web view, then nulls mWeb so onDestroy does not destroy it
     * again.
     */
    @Override
    public void onBackPressed() {
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
        } else {
            if (mWeb != null) {
                mWeb.loadUrl("about:blank");
                mWeb.destroy();
                mWeb = null;
            }
            super.onBackPressed();
        }
    }

    /**
     * Covers exits other than back, where mWeb is still non-null.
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
     * Portrait restores the status bar and sets the navigation bar to the bg color. Landscape goes
     * fullscreen with a black navigation bar. The navigation bar color is set only on API 21 and
     * above.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                //恢复状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                //去掉状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
        }
    }

}
