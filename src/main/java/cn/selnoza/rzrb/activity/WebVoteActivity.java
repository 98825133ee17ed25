/*
 * Shows one content item's web page (vote, news, selection, questionnaire or activity, chosen by
 * outType) in a Tencent SDK WebView. Native controls sit around the page for comments, sharing,
 * likes, collecting and following. initData sets the title, configures the WebView, builds the
 * page URL from the item and the logged-in user, records a read and loads the first comment page;
 * reaching the bottom of the scroll layout loads further pages. Each toggle action posts the
 * opposite of the current state, then re-fetches the item through freshNewsState, which replaces
 * mData and updates the icons. File uploads from the page go through onShowFileChooser, a system
 * chooser and onActivityResult, with the pending callback held in a field until it is answered.
 */
package cn.selnoza.rzrb.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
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
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings({"rawtypes", "unchecked", "rawtypes", "rawtypes"})
public class WebVoteActivity extends BaseActivity<NewsBean> {

    @BindView(R.id.mineScroll)
    ConsecutiveScrollerLayout mineScroll;

    @BindView(R.id.titleLeft)
    ImageView titleLeft;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.titleRightIcon)
    ImageView titleRightIcon;
    // Shared by initWebView, the URL loads, back navigation and the lifecycle callbacks. It
    // carries no @BindView annotation here, so it must already be assigned when initData calls
    // initWebView.
    WebView mWeb;

    // Returned by filterViewByIds and hidden in initData; like mWeb, it has no @BindView
    // annotation here.
    View bottom;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.collect)
    ImageView collect;

    private WebSettings mSettings;

    //界面容器
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.menu)
    ImageView mMenu;

    private PopupMenu mPopupMenu;
    // True while a comment-page request is in flight. loadComment returns early while it is set,
    // so repeated scroll-to-bottom events send only one page request at a time. Both the response
    // and the failure paths clear it.
    private boolean loadingComment;
    // Backing list shared with adapter. loadComment appends pages to its end and comment inserts a
    // new comment at index 0; each change is followed by notifyDataSetChanged.
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    @BindView(R.id.handleRight)
    LinearLayout handleRight;
    @BindView(R.id.commentLine)
    View commentLine;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.focus)
    TextView mFocus;
    @BindView(R.id.tag)
    TextImageView tag;
    // Request code for the file chooser, so onActivityResult can tell that result apart from other
    // results.
    private static final int REQUEST_SELECT_FILE = 20002;
    //声明一个5.0以下的变量
    private ValueCallback<Uri> uploadMessage;
    //声明一个5.0以上的变量
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_vote;
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    // Order matters: the WebView is configured before the first loadUrl, and the adapter is
    // attached before loadComment so the first page has a list to fill.
    @Override
    protected void initData() {
        super.initData();
        if (mData != null) {
            // outType picks the title: 3 vote, 2 news, 4 selection, 5 questionnaire, 6 activity.
            // Any other value leaves the title unset here, and a null item falls back to the vote
            // title.
            if (mData.getOutType() == 3) {
                initTop("投票");
            } else if (mData.getOutType() == 2) {
                initTop("新闻");
            } else if (mData.getOutType() == 4) {
                initTop("评选");
            } else if (mData.getOutType() == 5) {
                initTop("问卷");
            } else if (mData.getOutType() == 6) {
                initTop("活动");
            }

        } else {
            initTop("投票");
        }
        titleRightIcon.setVisibility(View.VISIBLE);
        titleRightIcon.setImageResource(R.drawable.fenxiang2);
        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // The bottom bar, comment list, tag, follow button, divider and refresh link all start
        // hidden. The refresh link gets its text now but stays invisible.
        bottom.setVisibility(View.GONE);
        rec.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        mFocus.setVisibility(View.GONE);
        commentLine.setVisibility(View.GONE);
        open.setText("刷新");
        open.setVisibility(View.GONE);
        initWebView();

        if (mData != null) {
            String url = mData.getLinkUrl();
            // The query carries the content id and, when logged in, the user id. With link L, user
            // 7 and content 42 this gives L?appuserId=7&contentId=42, or L?contentId=42 when
            // logged out.
            if (UserManager.isLogin()) {
                url = url + "?appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" + mData.getContentId();
            } else {
                url = url + "?contentId=" + mData.getContentId();
            }
            String targetUrl = url;
            // News items (outType 2) load the bare link and drop the query built above.
            if (mData.getOutType() == 2) {
                targetUrl = mData.getLinkUrl();
            }
            mWeb.loadUrl(targetUrl);
        }
        // While the input has focus, the send button replaces the right-hand action icons; losing
        // focus swaps them back. comment and onBackPressed depend on this by calling clearFocus.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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
        // Every scroll event that reaches the bottom calls loadComment, and the loadingComment
        // flag keeps that to one request at a time.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollx, int scrolly) {
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // A read is recorded only for a real item; loadComment below does its own null check.
        if (mData != null) {
            read();
        }
        loadComment();
    }

    // JavaScript, DOM storage, plugins and file access are on, and caching is off, so each load
    // fetches the page from the network.
    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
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
        mSettings.setDomStorageEnabled(true);
        // Only the file-chooser hook is overridden. The page's callback is parked in
        // uploadMessageAboveL, and returning true tells the WebView the app will answer it later.
        NormalWebChrome webChromeClient = new NormalWebChrome(mActivity, container, line) {
            //        For Android > 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };
        // Page scripts reach the JsMethodManager under the name javaManger, so the page must use
        // that exact spelling.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
        mWeb.setWebChromeClient(webChromeClient);
        mWeb.setWebViewClient(new NormalWebClient(line));
    }

    //打开图片选择
    private void openImageChooserActivity() {
        // Any MIME type is accepted despite the chooser title. CATEGORY_OPENABLE limits results to
        // content that can be opened as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_SELECT_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_SELECT_FILE) {
            // Returns if no chooser callback is pending. A cancelled pick or a missing intent
            // gives a null result.
            if (uploadMessage == null && uploadMessageAboveL == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array-style callback takes priority, and the single-Uri callback is used only
            // when it alone is set. Each callback is nulled after it is answered, so it is called
            // at most once.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    // Builds the Uri array from the result. A multi-select ClipData fills one entry per item, but
    // a non-null data string then replaces that with a single Uri: a pick that returns 3 clip
    // items and also sets data yields 1 entry. A non-OK result or a missing intent sends null.
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_SELECT_FILE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Clearing the callback after answering also stops onResume from answering it a second
        // time with null.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    //刷新
    private void freshNewsState() {
        // Re-fetches the item for the current user and replaces mData with the server copy, so
        // later toggles read fresh like, collect and attention states.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());


        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);

                Gson gson = new Gson();
                NetBean<NewsBean> bean = gson.fromJson(s, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                if (bean != null) {
                    mData = bean.getInfo();
                    // A state of 1 means set: 1 marks the collect or like icon selected, and any
                    // other value unselects it.
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    // The follow button's selected flag is the inverse of the attention state.
                    // Following shows 已关注 unselected; not following shows + 关注 selected.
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

    private void loadComment() {
        // Pages through comments using the page value from getLoadpager. curPager advances only
        // when a page returns items, so an empty page is requested again on the next bottom scroll
        // instead of being skipped.
        if (loadingComment || mData == null) {
            return;
        }
        loadingComment = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", "" + mData.getContentId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveArticleCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                loadingComment = false;
                Gson gson = new Gson();
                NetBean<List<CommentBean>> bean = gson.fromJson(s, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> list = bean.getInfo();
                if (list != null) {
                    // New items go to the end of the list, and notifyDataSetChanged runs even when
                    // nothing arrived.
                    datas.addAll(list);
                }
                adapter.notifyDataSetChanged();
                if (list != null && list.size() > 0) {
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

    private void comment(String commentStr) {
        // On any response, the comment is shown at the top of the list with the current user's
        // name, icon and id and the time text 刚刚. The list is not reloaded from the server, and
        // the response body is not parsed.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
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
                // Clearing the text and focus brings back the action icons through the focus
                // listener.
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


    private void share() {
        // An empty title, summary or picture falls back to the app name, the app description or a
        // fixed logo image. The title link, share link and site URL all use the item's share URL.
        if (mData == null) return;
        String appName = getResources().getString(R.string.app_name);
        String appDes = getResources().getString(R.string.app_des);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、微博、QQ和QQ空间等使用
        if (TextUtils.isEmpty(mData.getTitle())) {
            oks.setTitle(appName);
        } else {
            oks.setTitle(mData.getTitle());
        }
        //titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(mData.getShareUrl());
        //text是分享文本，所有平台都需要这个字段
        if (TextUtils.isEmpty(mData.getSummary())) {
            oks.setText(appDes);
            oks.setComment(appDes);
        } else {
            oks.setText(mData.getSummary());
            oks.setComment(mData.getSummary());
        }
        //imageUrl 网络图片rul
        if (TextUtils.isEmpty(mData.getPicsrc())) {
            oks.setImageUrl("http://cp.news.example:8082/portal/static/images/logo.png");
        } else {
            oks.setImageUrl(mData.getPicsrc());
        }
        //url分享链接
        oks.setUrl(mData.getShareUrl());
        //site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        //siteURl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        Log.i("WebVote", "share: " + mData.toString());
        // shareNews is called as soon as show returns, with no share-completion callback involved.
        // The share count is therefore reported whether or not the user finishes a share.
        oks.show(this);
        //分享次数上传服务器
        shareNews();
    }

    private void collect() {
        // Toggle: sends state 2 when the item is already collected (1), otherwise 1. It then
        // refreshes the item and shows the server's message.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        if (mData.getCollectState() == 1) {
            params.put("state", "2");
        } else {
            params.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/collectArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                // The collect icon changes only through this refresh, not from this response.
                freshNewsState();
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(s, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    //阅读文章
    private void read() {
        // Tells the server the user opened the item; the response is ignored.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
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

    //分享文章
    private void shareNews() {
        // Tells the server the item was shared; the response is ignored.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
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

    @OnClick({R.id.menu, R.id.agree, R.id.comment, R.id.sure, R.id.collect, R.id.open, R.id.focus, R.id.title_icon})
    public void onViewClicked(View view) {
        // The sure, agree, collect and focus cases first call isLoginOr2login and do nothing here
        // when it returns false.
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
                    } else if (commentStr.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                    comment(commentStr);
                }
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {
                    agree();
                }
                break;
            case R.id.comment:
                // Scrolls the layout to the divider above the comment list, then moves focus to
                // the list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.open:
                // Refresh rebuilds the URL without the outType 2 exception, and leaves out
                // contentId when logged out. reload is called right after loadUrl.
                String url = mData.getLinkUrl();
                if (UserManager.isLogin()) {
                    url = url + "?appuserId=" + MyApplication.cUser.getAppuserId() + "&contentId=" + mData.getContentId();
                }
                if (mWeb != null) {
                    mWeb.loadUrl(url);
                    mWeb.reload();
                }
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
            case R.id.title_icon:
                // Copies the attention state from the nested user state into mData, then opens the
                // author's follower page.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
        }
    }

    private void focus() {
        // Follows or unfollows the item's author with the same 1/2 toggle as collect. attentionId
        // is left out when the item has no author.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower user = mData.getAuthor();
        if (user != null) {
            params.put("attentionId", "" + user.getAppuserId());
        }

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
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(s, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    private void agree() {
        // Same toggle for likes: state 2 when likeState is 1, otherwise 1, followed by a refresh
        // and the server's message.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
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
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(s, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the comment input, then walks back through the web history. It
        // finishes the activity only when the page cannot go back.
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
        // A blank page is loaded before destroy so the current page's content stops before the
        // WebView is released. super runs last.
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
        // Any chooser callback still pending on resume is answered with null so the page is not
        // left waiting. onActivityResult runs before onResume, so a real pick has already been
        // delivered and nulled by this point.
        super.onResume();
        mWeb.onResume();
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape goes full screen with a black navigation bar; portrait leaves full screen and
        // uses the bg colour. setNavigationBarColor needs API 21, hence the version checks.
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
        }
    }


}
