/*
 * Shows one news article, held in mData, in an embedded web view and builds comments, a
 * related-items carousel and like, collect, follow and share actions around it, all through form
 * posts to the frontAPI. initData binds the header, configures and loads the web view, wires the
 * comment box and list, and fires the read record and the per-user state refresh. The first
 * onPageFinished starts the first comment page and the carousel. Toggle actions post a new state
 * and then call freshNewsState, which replaces mData with the server copy whose flags drive the
 * icons and the next toggle.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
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

import com.bradetro.rizhao.MainActivity;
import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.CommentAdapter;
import com.bradetro.rizhao.adapter.NewsRelativeAdapter;
import com.bradetro.rizhao.bean.CommentBean;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.JsMethodManager;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.AutoViewPager;
import com.bradetro.rizhao.views.CornorCenterCrop;
import com.bradetro.rizhao.views.IndicatorView;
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
import java.util.Map;

import okhttp3.Call;

/**
 * The type argument makes the inherited mData a NewsBean; every request below takes its content id
 * from it.
 */
public class WebActivity extends BaseActivity<NewsBean> {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.agree)
    ImageView agree;
    /**
     * Comment box; while it has focus the send button takes the place of the right-hand action
     * group, as set by the focus listener in initData.
     */
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.handle_right)
    LinearLayout handleRight;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.mWeb)
    WebView mWeb;
    @BindView(R.id.line)
    ProgressBar line;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.ind)
    IndicatorView ind;
    @BindView(R.id.rec_relation)
    ViewPager recRelation;
    /**
     * Outer scroll layout holding the article, carousel and comment list; reaching its bottom
     * requests the next comment page.
     */
    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.ad_con)
    View ad_con;


    private PopupMenu mPopupMenu;
    private WebSettings mSettings;
    private MediaPlayer mediaPlayer;
    private boolean prepareFinished;
    /**
     * Set by the first onPageFinished so comments and the carousel are loaded once, even when the
     * page finishes again after in-page navigation or goBack.
     */
    private boolean pageLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Backing list of the carousel adapter, created in loadRelation and filled by loadReNews; the
     * adapter reads items from it by position.
     */
    private ArrayList<NewsBean> topNews;
    private NewsRelativeAdapter reAdapter;
    private AutoViewPager.AutoAdapter<NewsBean> recAdapter;


    @Override
    protected void initData() {
        super.initData();
        // With an author the header shows the nickname and a circle-cropped photo; without one it
        // shows a generic title and keeps the layout's icon.
        Follower author = mData.getAuthor();
        if (author != null) {
            initTop(author.getNickname());
            Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
        } else {
            initTop("新闻详情");
        }
        // Configured before loadUrl so the first load already runs with these settings and with
        // the client whose onPageFinished starts the comment and carousel loads.
        initWebView();
        mWeb.loadUrl(mData.getLinkUrl());
        // Focus in the box shows the send button and hides the action icons; losing focus, from
        // onBackPressed or after a posted comment, reverses it.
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
        // The same list object is given to the adapter; loadComment appends pages to it and
        // comment() inserts at the front, each followed by notifyDataSetChanged.
        datas = new ArrayList<>();

        // Both callbacks are empty, so tapping or long-pressing a comment row does nothing.
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        // Every scroll event at the bottom calls loadComment; events arriving while a request is
        // pending are dropped by the loadingComment guard.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                // 判断是否滚动到底部
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // Both requests run alongside the page load; only freshNewsState changes the UI, by
        // setting the collect and like icons.
        read();
        freshNewsState();
    }

    /**
     * Sizes the ad container to full screen width with height at 0.39 of it, e.g. width 1080 px
     * gives (int) 421.2 = 421 px, then builds the carousel adapter over a new empty list and
     * starts the fetch.
     */
    private void loadRelation() {
        ViewGroup.LayoutParams layoutParams = ad_con.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width * 0.39);
        ad_con.setLayoutParams(layoutParams);
        topNews = new ArrayList<>();
        recAdapter = new AutoViewPager.AutoAdapter<NewsBean>(mActivity, topNews) {
            @Override
            public String getImageUrl(NewsBean bean) {
                return bean.getPicsrc();
            }

            @Override
            public void handleItem(View contentView, int position) {
                // Items are read from topNews by pager position, so the list must not be replaced
                // while the adapter uses it.
                NewsBean bean = topNews.get(position);
                ImageView imageView = contentView.findViewById(R.id.icon);
                Glide.with(mActivity).load(getImageUrl(bean)).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(imageView);
                TextView textView = contentView.findViewById(R.id.tag);
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                NewsBean bean = topNews.get(position);
                // outType 1 opens the item in a new WebActivity with the bean as its data; any
                // other value hands its link URL to OpenFileUtils.openUrl.
                if (bean.getOutType() == 1)
                    mActivity.startActivityWithData(bean, WebActivity.class);
                else {
                    OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                }
            }

            @Override
            public int getLayout() {
                return R.layout.news_relative_item_ad;
            }
        };
        recRelation.setAdapter(recAdapter);
        loadReNews();
    }

    /**
     * Fetches the related items for this article and user; a null result or null info leaves the
     * carousel empty.
     */
    private void loadReNews() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("contentId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAdList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // A TypeToken is needed because Gson cannot recover the nested generic type
                // NetBean<List<NewsBean>> from a plain class literal.
                NetBean<List<NewsBean>> data = new Gson().fromJson(result, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (data != null && data.getInfo() != null) {
                    List<NewsBean> list = data.getInfo();
                    topNews.addAll(list);
                    recAdapter.notifyDataSetChanged();
                    // The indicator is bound only after items are added, so it is set up against
                    // the filled pager.
                    ind.setUpWithViewPager(recRelation);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Enables JavaScript, script-opened windows, plugins and file access, fits wide pages to the
     * screen in a single column, and skips the cache so the article is fetched fresh each time.
     */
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
        mSettings.setLoadWithOverviewMode(true);// 自适应屏幕

        // 设置进度条
        NormalWebChrome chrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(chrome);
        mWeb.setWebViewClient(new NormalWebClient(line) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The base client's handling runs first; the custom part only runs on the first
                // finish because of pageLoaded.
                super.onPageFinished(webView, url);

                //加载评论和相关推荐
                if (pageLoaded) return;
                pageLoaded = true;
                loadComment();
                loadRelation();
            }
        });

        //js调安卓
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }

    /**
     * Replaces mData with the server copy for this user and article, which carries collectState,
     * likeState and attentionState; collect, agree and focus read these flags to choose the state
     * they send next.
     */
    private void freshNewsState() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<NewsBean> data = new Gson().fromJson(result, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                if (data != null) {
                    mData = data.getInfo();
                    // A flag of 1 means set, so it selects the icon; any other value clears it.
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    mData.getAttentionState();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private CommentAdapter adapter;
    private ArrayList<CommentBean> datas;
    /**
     * True while a comment page request is pending; cleared in both onResponse and onFailure so a
     * later bottom scroll can try again.
     */
    private boolean loadingComment;

    private void loadComment() {
        if (loadingComment) return;
        loadingComment = true;
        Map<String, String> params = new HashMap<>();
        params.put("dataId", "" + mData.getContentId());
        // The page value comes from getLoadpager in the base class, which is expected to follow
        // curPager.
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveArticleCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // Cleared before parsing so the next bottom scroll is allowed to request again.
                loadingComment = false;
                NetBean<List<CommentBean>> data = new Gson().fromJson(result, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> list = data.getInfo();
                if (list != null)
                    datas.addAll(list);
                adapter.notifyDataSetChanged();
                // curPager advances only on a non-empty page, so after an empty page the next
                // bottom scroll asks for the same page again and picks up comments added since.
                if (list != null && list.size() > 0) curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                loadingComment = false;
            }
        });
    }

    /**
     * Posts the text for this article and user; on a response it inserts a local row at index 0
     * built from the current user, so it shows at the top without reloading the list.
     */
    private void comment(final String commentStr) {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        params.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/commentArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                // The response body is not read here; any response adds the local row, clears the
                // box and drops focus, which restores the action icons.
                super.onResponse(call, result);

                CommentBean bean = new CommentBean();
                bean.setContent(commentStr);
                bean.setNickname(MyApplication.cUser.getNickName());
                bean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                bean.setAppuserId(MyApplication.cUser.getAppuserId());
                // Fixed display text for a just-posted comment instead of a server timestamp.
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
     * Fills the share dialog from mData: title and summary as text and comment, the share URL as
     * title link, target link and site link, the picture URL as image, and the app name as site.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(mData.getTitle());
        // 标题链接
        oks.setTitleUrl(mData.getShareUrl());
        // 分享文本
        oks.setText(mData.getSummary());
        // 图片网络地址
        oks.setImageUrl(mData.getPicsrc());
        // 分享链接
        oks.setUrl(mData.getShareUrl());
        // 评论
        oks.setComment(mData.getSummary());
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(mData.getShareUrl());

        // 启动分享GUI
        oks.show(this);
        // The share is reported to the server right after the dialog is shown, whether or not the
        // user completes it.
        shareNews();
    }

    /**
     * Toggles the collect flag: a current collectState of 1 sends state 2, any other value sends
     * 1; e.g. collected (1) posts 2.
     */
    private void collect() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        if (mData.getCollectState() == 1)
            params.put("state", "2");
        else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/collectArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // The refresh updates the icon and mData, so a second tap toggles back from the
                // new server state.
                freshNewsState();
                NetBean data = new Gson().fromJson(result, NetBean.class);
                MyApplication.show(data.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure a generic string resource is shown and no refresh is made, so the
                // icon keeps its old state.
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * Records that this user read the article; the response is ignored.
     */
    private void read() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/readArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Records a share for this user and article; the response is ignored.
     */
    private void shareNews() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/shareArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    @OnClick({R.id.share, R.id.open, R.id.comment, R.id.collect, R.id.agree, R.id.sure, R.id.menu, R.id.title_icon, R.id.focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                share();
                break;
            case R.id.open:
                // Nothing happens for an empty link; otherwise the URL goes to an ACTION_VIEW
                // intent, and any exception, such as no app handling the URI, shows a message
                // instead.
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
            case R.id.comment:
                // Scrolls the outer layout to the divider above the comment list and moves focus
                // to the list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.agree:
                // The like, collect, follow and send actions run only when
                // UserManager.isLoginOr2login returns true.
                if (UserManager.isLoginOr2login())
                    agree();
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login())
                    collect();
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login())
                    focus();
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    // Trimmed text is checked before posting: empty input is rejected with a
                    // prompt, and over 160 characters is rejected, e.g. 161 fails while 160
                    // passes.
                    final String commentStr = input.getText().toString().trim();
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
            case R.id.menu:
                // Hands the article to MainActivity.startPlay when a MainActivity instance exists;
                // otherwise the tap does nothing.
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().startPlay(mData);
                break;
            case R.id.title_icon:
                // Copies the attention state from getUserState into mData, then opens
                // FollowerActivity with the author.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
        }
    }

    /**
     * Toggles following the author: a current attentionState of 1 sends state 2, any other value
     * sends 1; attentionId is added only when an author exists.
     */
    private void focus() {

        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null)
            params.put("attentionId", "" + author.getAppuserId());
        if (mData.getAttentionState() == 1)
            params.put("state", "2");
        else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/attentionAppuser", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                freshNewsState();
                NetBean data = new Gson().fromJson(result, NetBean.class);
                MyApplication.show(data.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Failures show the exception's own message rather than a fixed string.
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Toggles the like flag: a current likeState of 1 sends state 2, any other value sends 1,
     * followed by a state refresh.
     */
    private void agree() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        if (mData.getLikeState() == 1)
            params.put("state", "2");
        else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/likeArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                freshNewsState();
                NetBean data = new Gson().fromJson(result, NetBean.class);
                MyApplication.show(data.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Back first drops focus from the comment box, then steps back through web history, and
     * finishes the screen only when neither applies.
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
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mWeb != null) {
            // Switching to a blank page before destroy unloads the article content while the view
            // still exists.
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The web view is paused and resumed with the activity so page scripts and media follow its
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWeb.onPause();
        if (mediaPlayer != null) mediaPlayer.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    /**
     * Landscape sets the fullscreen flag and, on API 21 and up where setNavigationBarColor exists,
     * a black navigation bar; portrait reverses the flags and uses the bg color.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://切换为横屏幕
                //横屏，设置全屏标记
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //底部导航栏背景色改为黑色
                    this.getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }

                break;
            case Configuration.ORIENTATION_PORTRAIT://切换为竖屏幕
                //竖屏，清除全屏标记
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                break;
        }
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }
}
