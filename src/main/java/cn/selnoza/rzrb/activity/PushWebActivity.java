/*
 * Shows one news article in a Tencent X5 WebView, with a bottom bar for liking, collecting,
 * following the author, sharing and posting comments, plus a paged comment list and a related-ad
 * pager below the page. The article bean `mData` supplies the content id that every request sends.
 * initData starts the page load and the read report, then refreshes the user's like, collect and
 * follow state. The first onPageFinished starts the comment and related-ad loads, and scrolling to
 * the bottom fetches more comment pages. Each like, collect or follow toggle sends the opposite of
 * the state held in `mData`, then calls freshNewsState so the icons and `mData` match the server
 * again.
 */
package cn.selnoza.rzrb.activity;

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
import android.util.Log;
import android.view.MotionEvent;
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
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.CommentAdapter;
import cn.selnoza.rzrb.adapter.NewsRelativeAdapter;
import cn.selnoza.rzrb.bean.CommentBean;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.JsMethodManager;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.AutoViewPager;
import cn.selnoza.rzrb.views.CornorCenterCrop;
import cn.selnoza.rzrb.views.IndicatorView;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PushWebActivity extends BaseActivity<NewsBean> {
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.menu)
    ImageView mMenu;

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.title_icon)
    ImageView titleIcon;

    /**
     * Passed to both the chrome client and the web client, so the same bar can show the page's
     * load progress.
     */
    @BindView(R.id.spinner)
    ProgressBar line;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.handle_right)
    LinearLayout handleRight;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.line)
    View commentLine;
    /**
     * Handed to NormalWebChrome together with the progress bar.
     */
    @BindView(R.id.news_con)
    ViewGroup container;

    @BindView(R.id.rec_relation)
    ViewPager recRelation;
    @BindView(R.id.ind)
    IndicatorView ind;
    @BindView(R.id.ad_con)
    View ad_con;
    private WebSettings mSettings;
    @BindView(R.id.rec)
    RecyclerView rec;
    /**
     * Backing list shared with CommentAdapter. Comment pages are appended to it and a newly posted
     * comment is put at index 0, so adapter positions are indices into this list.
     */
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.tag)
    TextImageView tag;
    private NewsRelativeAdapter reAdapter;
    private PopupMenu mPopupMenu;
    private MediaPlayer mediaPlayer;
    /**
     * Set from the boolean intent extra "extra". It only decides whether the menu icon that starts
     * audio playback is shown.
     */
    private boolean prepareFinished;
    private boolean mCanListen;
    /**
     * Backing list shared with the ad pager adapter. It is created empty in loadRelation and
     * filled by loadReNews.
     */
    private ArrayList<NewsBean> topNews;
    private AutoViewPager.AutoAdapter<NewsBean> recAdapter;
    /**
     * Guards loadComment against overlapping requests, because every scroll event at the bottom
     * calls it. Both callbacks clear it, so a failed request does not block later loads.
     */
    private boolean mCommentLoading;
    /**
     * Set on the first onPageFinished so that comments and related ads are requested once per
     * activity, even when the WebView finishes further navigations.
     */
    private boolean mPageLoaded;


    /**
     * Sets up the screen in one pass: the title, the menu icon, the WebView and its first load,
     * the input and touch listeners, the comment list, and the scroll listener. It ends with the
     * read report and the state refresh. Everything here reads `mData`, so it must already hold
     * the article when this runs.
     */
    @Override
    protected void initData() {
        super.initData();


        initTop("新闻详情");

        mCanListen =getIntent().getBooleanExtra("extra",false);
        if(mCanListen){
            mMenu.setVisibility(View.VISIBLE);
        }else {
            mMenu.setVisibility(View.GONE);
        }

        initWebView();
        Log.w("TAG", mData.getLinkUrl());
        mWeb.loadUrl(mData.getLinkUrl());

        // Gaining focus swaps the like, collect and comment icons for the send button. Focus loss
        // does nothing here; the swap back happens on web touch, after a successful post, and in
        // onBackPressed.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                }
            }
        });

        // Returns false so the WebView still receives the touch and scrolls normally. The listener
        // only restores the icons over the send button.
        mWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sure.setVisibility(View.GONE);
                handleRight.setVisibility(View.VISIBLE);
                return false;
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

        // The clicked view carries its list position under R.id.tag_id, which the adapter is
        // expected to set. Users who are not logged in are stopped before any request.
        adapter.setChildClick(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final int pos = (int) v.getTag(R.id.tag_id);
                if (!UserManager.isLoginOr2login()) {
                    return;
                }
                // Disabling the button for 500 ms keeps a quick double tap from sending two
                // toggles. Two toggles would be computed from the same likeState and both sent
                // before either response arrives.
                v.setEnabled(false);

                likeComment(pos);

                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (v != null) {
                            v.setEnabled(true);
                        }
                    }
                }, 500);


            }
        });

        rec.setAdapter(adapter);

        // Fires on every vertical scroll change, so reaching the bottom can call loadComment many
        // times. The mCommentLoading flag reduces this to one request at a time.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });


        read();
        freshNewsState();
    }

    /**
     * Toggles the like on one comment. A state of 2 leads to a request for 1, and any other state
     * leads to a request for 2. The count changes only after the server responds. For example,
     * likeState 2 with likeNum 5 sends state 1 and shows 6 likes. likeState 1 with likeNum 0 sends
     * state 2 and stays at 0 through Math.max.
     */
    private void likeComment(final int pos) {


        final CommentBean commentBean = datas.get(pos);
        int likeState = commentBean.getLikeState();
        final int target = likeState == 2 ? 1 : 2;
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("commentId", commentBean.getCommentId() + "");
        map.put("state", target + "");

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/likeArticleComment", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

                commentBean.setLikeState(target);
                if (target == 1) {
                    commentBean.setLikeNum(commentBean.getLikeNum() + 1);

                } else {
                    commentBean.setLikeNum(Math.max(0, commentBean.getLikeNum() - 1));
                }
                // The row is refreshed by the position captured at click time, so it assumes no
                // comment was inserted above it in the meantime.
                PushWebActivity.this.adapter.notifyItemChanged(pos);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                MyApplication.show(e.getMessage());
            }
        });

    }

    /**
     * Sizes the ad container to the full screen width with a height of 39% of that width. For
     * example, a width of 1080 px gives (int)(421.2) = 421 px. It then binds an adapter over the
     * empty topNews list and requests the items.
     */
    private void loadRelation() {

        ViewGroup.LayoutParams layoutParams = ad_con.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width * 0.39);
        ad_con.setLayoutParams(layoutParams);

        topNews = new ArrayList<>();
        recAdapter = new AutoViewPager.AutoAdapter<NewsBean>(mActivity, topNews) {

            @Override
            public String getImageUrl(NewsBean d) {

                return d.getPicsrc();
            }

            @Override
            public void handleItem(View rec, int pos) {
                NewsBean newsBean = topNews.get(pos);


                ImageView icon = (ImageView) rec.findViewById(R.id.icon);

                Glide.with(mActivity).load(getImageUrl(newsBean)).apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(icon);
                TextView tag = (TextView) rec.findViewById(R.id.tag);

            }

            // Chooses the target screen from outType. Type 1 opens WebActivity with the extra flag
            // true, type 4 opens VoteActivity, and types 2, 3 and any other value open
            // WebVoteActivity.
            @Override
            public void onItemClick(View rec, int pos) {
                super.onItemClick(rec, pos);

                NewsBean bean = topNews.get(pos);
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, true, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 3) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 4) {
                    mActivity.startActivityWithData(bean, VoteActivity.class);
                } else {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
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
     * Requests the ad items tied to this article and appends them to topNews. A response that
     * parses to null, or a pager field that is null, stops before any view is touched. The
     * indicator is attached only after the adapter is notified, so it sees the real page count.
     */
    private void loadReNews() {

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("contentId", "" + mData.getContentId());


        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/achieveAdList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

                NetBean<List<NewsBean>> netBean = new Gson().fromJson(res, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (netBean == null || recRelation == null) return;
                List<NewsBean> list = netBean.getInfo();
                if (list != null)
                    topNews.addAll(list);
                recAdapter.notifyDataSetChanged();


                ind.setUpWithViewPager(recRelation);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });

    }


    /**
     * Turns on JavaScript, DOM storage and overview or wide-viewport layout, turns off every form
     * of file access, and disables caching so each load fetches fresh content. It installs the
     * chrome and web clients and exposes JsMethodManager to page scripts.
     */
    private void initWebView() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);

        mSettings.setAllowFileAccess(false);
        mSettings.setAllowFileAccessFromFileURLs(false);
        mSettings.setAllowUniversalAccessFromFileURLs(false);

        mSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        mSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式


        NormalWebChrome normalChrome = new NormalWebChrome(mActivity, container, line);

        mWeb.setWebChromeClient(normalChrome);


        // NormalWebClient gets the progress bar. The override here only adds the one-time
        // follow-up loads after a page finishes.
        mWeb.setWebViewClient(new NormalWebClient(line) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                if (mPageLoaded) return;
                mPageLoaded = true;
                loadComment();
                loadRelation();

            }
        });

        // Page scripts reach the bridge object by the name "javaManger", so the name must match
        // what the pages call.
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }

    /**
     * Configures the X5 kernel loader and registers callbacks that only log kernel init results
     * and download or install progress. initX5Environment is the call that starts the kernel
     * setup.
     */
    private void initX5WebView() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);


        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override

            public void onViewInitFinished(boolean arg0) {

                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则使用系统内核。

                if (arg0) {
                    Log.e("腾讯X5", " onViewInitFinished 加载 成功 " + arg0);
                } else {
                    Log.e("腾讯X5", " onViewInitFinished 加载 失败！！！使用原生安卓webview " + arg0);

                }
            }

            @Override

            public void onCoreInitFinished() {

            }
        };

        //内核下载安装进度监听
        TbsListener tbsListener = new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("腾讯X5", "下载完成 progress = " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("腾讯X5", "正在安装内核 progress = " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("腾讯X5", "已经下载 progress = " + i);
            }
        };
        QbSdk.setTbsListener(tbsListener);

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Fetches this user's relationship to the article and replaces `mData` with the returned bean.
     * The later toggles in focus, agree and collect read their current state from that bean. A
     * value of 1 marks collect and like as selected. The isDestroyed check keeps a late response
     * from touching views of a finished activity.
     */
    private void freshNewsState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/achieveAppuserNewsInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

                NetBean<NewsBean> netBean = new Gson().fromJson(res, new TypeToken<NetBean<NewsBean>>() {
                }.getType());


                if (netBean == null || isDestroyed()) return;


                mData = netBean.getInfo();

                collect.setSelected(mData.getCollectState() == 1);
                agree.setSelected(mData.getLikeState() == 1);

                int focusState = mData.getAttentionState();


            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Requests the next comment page, whose number comes from getLoadpager, and appends the result
     * to datas. curPager advances only when the page is non-empty, so after an empty page the next
     * bottom scroll asks for the same page again. The adapter is notified even when nothing was
     * added.
     */
    private void loadComment() {
        if (mCommentLoading) return;
        mCommentLoading = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("dataId", mData.getContentId() + "");
        map.put("page", getLoadpager());

        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/achieveArticleCommentList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

                mCommentLoading = false;
                NetBean<List<CommentBean>> netBean = new Gson().fromJson(res, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> info = netBean.getInfo();
                if (info != null)
                    datas.addAll(info);
                adapter.notifyDataSetChanged();
                if (info != null && info.size() > 0) {

                    curPager++;
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mCommentLoading = false;
            }
        });
    }

    /**
     * Posts a comment and, on success, inserts a local CommentBean at the top instead of reloading
     * the list. Name, avatar and user id come from MyApplication.cUser, and the time field gets a
     * fixed label. It then clears the input and brings the icons back in place of the send button.
     */
    private void comment(final String commentStr) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());
        map.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/commentArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

                CommentBean commentBean = new CommentBean();
                commentBean.setContent(commentStr);
                commentBean.setNickname(MyApplication.cUser.getNickName());
                commentBean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                commentBean.setAppuserId(MyApplication.cUser.getAppuserId());
                commentBean.setDatetime("刚刚");
                datas.add(0, commentBean);

                adapter.notifyDataSetChanged();
                input.setText("");
                input.clearFocus();
                sure.setVisibility(View.GONE);
                handleRight.setVisibility(View.VISIBLE);
                MyApplication.show("评论成功");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * A single handler for the bottom-bar and title buttons. Focus, collect, agree and sure first
     * pass through UserManager.isLoginOr2login and return when it is false. Share, comment, menu,
     * title_icon and open run without that check.
     */
    @OnClick({R.id.share, R.id.focus, R.id.collect, R.id.agree, R.id.comment, R.id.menu, R.id.title_icon, R.id.sure, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                share();

                break;
            case R.id.focus:
                if (!UserManager.isLoginOr2login()) {
                    return;
                }
                focus();
                break;
            case R.id.collect:
                if (!UserManager.isLoginOr2login()) {
                    return;
                }
                collect();
                break;
            case R.id.agree:

                if (!UserManager.isLoginOr2login()) {
                    return;
                }
                agree();

                break;
            case R.id.comment:
                // Scrolls the consecutive layout so that the divider above the comment list
                // reaches the top, then moves focus to the list.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.menu:
                getNewsPureContext();
                break;

            case R.id.title_icon:
                // Copies the follow state from the nested user-state object into `mData` before
                // opening the author's page.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
            case R.id.sure:

                if (!UserManager.isLoginOr2login()) {
                    return;
                }
                // The text is trimmed before both checks. Whitespace-only input counts as empty,
                // and a 161-character comment is rejected while 160 characters pass.
                String comment = this.input.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    MyApplication.show("请输入评论内容");
                    return;
                }
                if (comment.length() > 160) {
                    MyApplication.show("评论内容过长，请限制在160个字符内");
                    return;
                }

                comment(comment);

                break;
            case R.id.open:

                // Opens the article link in whatever app handles ACTION_VIEW. Any exception from
                // parsing or starting the intent is caught and shown as a message, for example
                // when no app can handle the link.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(mData.getLinkUrl());
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
        }


    }


    /**
     * Fetches the article's text content for the listen feature. Only a result of 200 counts as
     * success. The text is stored as the audio content of `mData`, which is then passed to
     * MainActivity.startPlay when a MainActivity instance exists.
     */
    private void getNewsPureContext() {

        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", "" + mData.getContentId());

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/achieveNewsContent", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

                NetBean<String> netBean = new Gson().fromJson(res, new TypeToken<NetBean<String>>() {
                }.getType());


                if (netBean == null || netBean.getResult() != 200) {
                    MyApplication.show(netBean.getMessage());
                    return;
                }

                mData.setAudioContent(netBean.getInfo());

                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().startPlay(mData);


            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                MyApplication.show(e.getMessage());
            }
        });


    }

    /**
     * Sends a follow or unfollow request for the author. State 2 is sent when attentionState is 1,
     * and 1 otherwise. attentionId is added only when `mData` has an author. On success it
     * refreshes state and shows the server's message.
     */
    private void focus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());


        Follower author = mData.getAuthor();
        if (author != null) {
            map.put("attentionId", "" + author.getAppuserId());
        }
        if (mData.getAttentionState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/attentionAppuser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                freshNewsState();
                MyApplication.show(new Gson().fromJson(res, NetBean.class).getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Toggles the like on the article in the same way: 2 when the current likeState is 1,
     * otherwise 1. It then re-reads the state from the server rather than flipping the icon
     * locally.
     */
    private void agree() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());
        if (mData.getLikeState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/likeArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                freshNewsState();
                MyApplication.show(new Gson().fromJson(res, NetBean.class).getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Same toggle pattern for collecting. A failure shows the handle_faild string resource instead
     * of the exception text.
     */
    private void collect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());
        if (mData.getCollectState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }

        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/collectArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                freshNewsState();
                MyApplication.show(new Gson().fromJson(res, NetBean.class).getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

                MyApplication.show(getString(R.string.handle_faild));

            }
        });
    }

    /**
     * Reports that the article was opened. Both callbacks only call their super methods, so the
     * result has no effect on the screen.
     */
    private void read() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());


        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/readArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Reports a share to the server. Like read, it ignores the outcome.
     */
    private void shareNews() {

        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", "" + mData.getContentId());


        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/portal/frontAPI/shareArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Fills a ShareSDK OnekeyShare dialog from `mData`. The image is the first entry of the
     * ";"-separated picsrc, and the bundled logo link is used when that entry is empty. For
     * example, "a.jpg;b.jpg" shares "a.jpg", while "" splits to [""] and falls back to the logo.
     * shareNews runs as soon as the dialog is shown, whether or not the user completes the share.
     */
    private void share() {


        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareUrl());
        oks.setText(mData.getSummary());
        String[] split = mData.getPicsrc().split(";");
        if (split != null && split.length > 0 && !TextUtils.isEmpty(split[0])) {
            oks.setImageUrl(split[0]);
        } else {
            oks.setImageUrl("http://cp.newsapp.example:8082/portal/static/images/logo.png");
        }
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getSummary());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareUrl());
        oks.show(this);
        shareNews();

    }

    /**
     * Stops any playback that MainActivity started from this article. It loads a blank page before
     * destroying the WebView, so scripts and media from the article stop first. Cleanup runs
     * before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        if (MainActivity.getInstance() != null)
            MainActivity.getInstance().stopPlay(true);
        if (mWeb != null) {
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
     * Back first leaves the comment input and restores the icons, then steps back through the
     * WebView's history. Only when neither applies does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if (input.hasFocus()) {
            input.clearFocus();
            mWeb.requestFocus();
            sure.setVisibility(View.GONE);
            handleRight.setVisibility(View.VISIBLE);


        } else {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
                return;
            }
            super.onBackPressed();
        }


    }

    /**
     * Landscape switches the window to fullscreen with a black navigation bar, and portrait
     * restores the normal window with the bg colour. setNavigationBarColor exists only from API
     * 21, so the colour is set only on those versions.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {

                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }

                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {

                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                break;
        }
    }

    /**
     * Forwards the pause to the WebView so the page's timers and media pause along with the
     * activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWeb.onPause();
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    /**
     * Resumes the WebView to match the pause in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWeb.onResume();

        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    /**
     * Hands the bottom bar view to the base class through this hook.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    /**
     * Hands the comment input's id to the base class through this hook.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }
}
