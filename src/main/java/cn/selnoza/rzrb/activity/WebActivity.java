/*
 * Shows one news article in an embedded web view, with a native bar for liking, collecting,
 * sharing, following and commenting, a comment list that loads more as the scroll layout reaches
 * its bottom, and a pager of related items. initData sets up the views, loads the article's link
 * URL and fires the read and state requests. The first onPageFinished then starts the comment and
 * related-item loads. mData holds the article and is replaced by every freshNewsState response, so
 * later toggles read the server's latest state. datas backs the comment adapter, and
 * isLoadingComment lets only one page request run at a time.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import cn.selnoza.rzrb.utils.LogUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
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

/**
 * The NewsBean type argument types mData, the article that every request here reads its content
 * id, link, share data and states from.
 */
public class WebActivity extends BaseActivity<NewsBean> {
    WebView mWeb;
    ProgressBar line;
    EditText input;
    TextView sure;

    LinearLayout handleRight;
    ImageView collect, agree, comment, mMenu;
    TextView agreeNum;

    RecyclerView rec;
    ViewPager recRelation;
    View ad_con;

    IndicatorView ind;

    ViewGroup container;
    ConsecutiveScrollerLayout mineScroll;
    View bottom, commentLine;

    /**
     * True once the article is liked, either from the starting like state or after agree()
     * succeeds. While true, the like button only shows a toast.
     */
    private boolean isAgree = false;
    private CommentAdapter adapter;
    private ArrayList<CommentBean> datas;
    private WebSettings mSettings;
    private MediaPlayer mediaPlayer;
    private NewsRelativeAdapter reAdapter;
    /**
     * Read from the boolean intent extra "extra", which is false when absent. It only decides
     * whether the menu button, which fetches text for playback, is visible.
     */
    private boolean mCanListen;
    /**
     * Set before a comment page request and cleared in both callbacks, so repeated bottom-scroll
     * events cannot start overlapping page loads.
     */
    private boolean isLoadingComment = false;
    /**
     * onPageFinished runs on every load, including the reload after posting a comment. This flag
     * keeps comments and related items to a single load per activity.
     */
    private boolean isPageLoaded = false;
    private PopupMenu mPopupMenu;
    /**
     * The same list instance is handed to recAdapter and filled in place by loadReNews, so the
     * adapter sees new items after notifyDataSetChanged.
     */
    private ArrayList<NewsBean> topNews;
    private AutoViewPager.AutoAdapter<NewsBean> recAdapter;
    ImageView titleIcon, titleLeft;
    TextView titleName;
    ConstraintLayout title;
    TextImageView tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * From the like-state read onward, mData is used without a null check, so it must be set
     * before this method runs. Only the log line tolerates null.
     */
    @Override
    protected void initData() {
        super.initData();
        initTop("新闻详情");
        if (mData != null)
            LogUtils.d(WebActivity.class.getSimpleName(), "" + mData.toString());
        mCanListen = getIntent().getBooleanExtra("extra", false);
        isAgree = mData.getLikeState() == 1;
        if (mCanListen) {
            mMenu.setVisibility(View.VISIBLE);
        } else {
            mMenu.setVisibility(View.GONE);
        }
        // A comment flag of 1 shows the input. Any other value uses INVISIBLE rather than GONE, so
        // the bar keeps its layout space.
        if (mData.getCommentFlag() == 1) {
            input.setVisibility(View.VISIBLE);
        } else
            input.setVisibility(View.INVISIBLE);
        // Any exception from web view setup or the first load is logged and swallowed, so the
        // comment list, listeners and requests below are still set up.
        try {
            initWebView();
            mWeb.loadUrl(mData.getLinkUrl());
            // A touch on the page hides the send button and brings back the action group.
            // Returning false leaves the touch to the web view for scrolling and taps.
            mWeb.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    sure.setVisibility(View.GONE);
                    handleRight.setVisibility(View.VISIBLE);
                    return false;
                }
            });
        } catch (Exception e) {
            LogUtils.e(WebActivity.class.getSimpleName(), "Exception:" + e.getMessage());
        }

        // Only gaining focus is handled here. The action group comes back through the web view
        // touch, onBackPressed or a successful comment.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                }
            }
        });
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        // Both row callbacks are empty; only the child view click set just below does anything.
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }
        });
        adapter.setChildClick(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The row position is read from the tag the adapter stored under R.id.tag_id. The
                // unboxing cast fails if that tag is missing.
                int pos = (int) v.getTag(R.id.tag_id);
                if (UserManager.isLoginOr2login()) {
                    // The view is disabled for 500 ms to absorb double taps. It is re-enabled on
                    // that timer whether or not the like request has returned.
                    v.setEnabled(false);
                    likeComment(pos);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != v) {
                                v.setEnabled(true);
                            }
                        }
                    }, 500);
                }
            }
        });
        rec.setAdapter(adapter);

        // This fires on every scroll change while the layout sits at its bottom. The
        // isLoadingComment guard in loadComment turns those into one request at a time.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // Both requests go out right away, in parallel with the page load. freshNewsState may
        // replace mData before the page finishes.
        read();
        freshNewsState();
    }

    /**
     * Toggles the like on one comment. The local bean and its row change only after the server
     * responds.
     */
    private void likeComment(final int pos) {
        final CommentBean bean = datas.get(pos);
        int state = bean.getLikeState();
        // A state of 2 sends 1 and anything else sends 2. For example, a comment with state 2 and
        // 4 likes becomes state 1 with 5, and tapping again sends 2 and gives 4.
        final int target = state == 2 ? 1 : 2;
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("commentId", "" + bean.getCommentId());
        params.put("state", "" + target);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/likeArticleComment", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                bean.setLikeState(target);
                if (target == 1) {
                    bean.setLikeNum(bean.getLikeNum() + 1);
                } else {
                    // The count is clamped at zero, so a stale count of 0 stays 0 instead of going
                    // to -1.
                    bean.setLikeNum(Math.max(0, bean.getLikeNum() - 1));
                }
                // Only the row at the position captured at tap time is redrawn.
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Sizes the pager container to full screen width and 0.39 of that as height, then attaches an
     * adapter over an empty list and requests its contents.
     */
    private void loadRelation() {
        ViewGroup.LayoutParams params = ad_con.getLayoutParams();
        params.width = UIUtils.getWidth(mActivity);
        // The product is truncated by the int cast. For example, a width of 1080 gives 421.2, so
        // the height is 421.
        params.height = (int) (params.width * 0.39);
        ad_con.setLayoutParams(params);
        topNews = new ArrayList<>();
        recAdapter = new AutoViewPager.AutoAdapter<NewsBean>(mActivity, topNews) {
            @Override
            public String getImageUrl(NewsBean newsBean) {
                return newsBean.getPicsrc();
            }

            @Override
            public void handleItem(View view, int i) {
                // Binds one page by loading the item's picture through Glide with a
                // CornorCenterCrop transform.
                NewsBean newsBean = topNews.get(i);
                ImageView icon = view.findViewById(R.id.icon);
                Glide.with(mActivity).load(getImageUrl(newsBean))
                        .apply(new RequestOptions().transform(new CornorCenterCrop(mActivity, 5))).into(icon);
                TextView tag = view.findViewById(R.id.tag);
            }

            @Override
            public void onItemClick(View view, int i) {
                super.onItemClick(view, i);
                NewsBean newsBean = topNews.get(i);
                // Routing by outType: 1 opens this activity again with the extra flag true, 4
                // opens VoteActivity, and 2, 3 and every other value open WebVoteActivity.
                if (newsBean.getOutType() == 1) { //普通新闻
                    mActivity.startActivityWithData(newsBean, true, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 3) { //外链接
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                } else if (newsBean.getOutType() == 4) { //原生投票
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                } else {
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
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
     * Fetches the related items for this content id and appends them to topNews. A failure only
     * reaches the base callback.
     */
    private void loadReNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("contentId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAdList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(s,
                        new TypeToken<NetBean<List<NewsBean>>>() {
                        }.getType());
                // The recRelation check skips UI work when the view field is gone. A null info
                // list adds nothing, but the adapter is still notified and the indicator is bound.
                if (netBean != null && recRelation != null) {
                    List<NewsBean> list = netBean.getInfo();
                    if (null != list) topNews.addAll(list);
                    recAdapter.notifyDataSetChanged();
                    // The indicator is bound after the data is added, so it is attached to the
                    // filled pager.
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
     * Sets up the web core, then configures the page. JavaScript is on because a JsMethodManager
     * is exposed to page scripts as "javaManger". LOAD_NO_CACHE makes each load fetch from the
     * network.
     */
    private void initWebView() {
        initX5WebView();
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setAllowFileAccess(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置缩放
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        mSettings.setDomStorageEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The chrome client receives the container and the progress bar; the web client below also
        // drives that same bar.
        NormalWebChrome webChrome = new NormalWebChrome(mActivity, container, line);
        mWeb.setWebChromeClient(webChrome);
        mWeb.setWebViewClient(new NormalWebClient(line) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // A URL containing "status" is split on "status=" and only the text after the
                // first marker is compared. "...&status=2" gives "2" and is handed to
                // OpenFileUtils. "...status=2&x=1" gives "2&x=1", matches neither value and falls
                // through to default handling.
                if (s.contains("status")) {
                    String[] strings = s.split("status=");
                    if (strings.length > 1) {
                        if (strings[1].equals("1")) {
                            return super.shouldOverrideUrlLoading(webView, s);
                        } else if (strings[1].equals("2")) {
                            OpenFileUtils.openUrl(mActivity, s);
                            // Returning true tells the web view not to load this URL itself.
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Comments and related items wait for the first finished page and are then loaded
                // only once.
                if (!isPageLoaded) {
                    isPageLoaded = true;
                    loadComment();
                    loadRelation();
                }
            }
        });
        mWeb.addJavascriptInterface(new JsMethodManager(), "javaManger");
    }


    /**
     * Passes a settings map to QbSdk and starts initX5Environment with the application context.
     * The init callback and download listener are all empty, so nothing here waits on or reacts to
     * the result.
     */
    private void initX5WebView() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //监听x5内核下载接口
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
            }

            @Override
            public void onInstallFinish(int i) {
            }

            @Override
            public void onDownloadProgress(int i) {
            }
        });
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * Replaces mData with the server's copy of the article for this user, then redraws the collect
     * and like buttons and the like count.
     */
    private void freshNewsState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("dataId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserNewsInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<NewsBean> netBean = new Gson().fromJson(s, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                // The isDestroyed check stops a late response from touching views after the
                // activity is gone.
                if (netBean != null && !isDestroyed()) {
                    mData = netBean.getInfo();
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    // A single-digit count is padded with two spaces on each side: 7 shows as "  7
                    // " and 12 shows as "12".
                    if (mData.getLikeCount() < 10) {
                        agreeNum.setText("  " + mData.getLikeCount() + "  ");
                    } else {
                        agreeNum.setText("" + mData.getLikeCount());
                    }
                    mData.getAttentionState();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Requests the next comment page using getLoadpager() and appends it to datas. curPager
     * advances only when the page is non-empty, so after an empty page the next bottom scroll asks
     * for the same page again.
     */
    private void loadComment() {
        if (isLoadingComment) return;
        isLoadingComment = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", "" + mData.getContentId());
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveArticleCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                // The flag is cleared before parsing, so an exception while parsing cannot leave
                // later loads blocked.
                isLoadingComment = false;
                super.onResponse(call, s);
                NetBean<List<CommentBean>> netBean =
                        new Gson().fromJson(s, new TypeToken<NetBean<List<CommentBean>>>() {
                        }.getType());
                List<CommentBean> list = netBean.getInfo();
                // Pages are appended in arrival order, after anything already in the list,
                // including comments the user added locally.
                if (null != list) datas.addAll(list);
                adapter.notifyDataSetChanged();
                if (null != list && list.size() > 0)
                    curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                isLoadingComment = false;
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Posts a comment, then prepends a local CommentBean built from MyApplication.cUser instead of
     * reloading the list. It clears and unfocuses the input and restores the action bar.
     */
    private void comment(final String commentStr) {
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
                // Inserting at index 0 shifts every existing row down by one position.
                datas.add(0, bean);
                adapter.notifyDataSetChanged();
                input.setText("");
                input.clearFocus();
                sure.setVisibility(View.GONE);
                handleRight.setVisibility(View.VISIBLE);
                MyApplication.show("评论成功");

                try {
                    if (null != mWeb) {
                        // The reload runs onPageFinished again, but isPageLoaded stops it from
                        // reloading comments and related items.
                        mWeb.reload();
                    }
                } catch (Exception e) {
                    LogUtils.e(WebActivity.class.getSimpleName(), "Exception:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Opens the share sheet filled from mData. The image is the first entry of the
     * semicolon-separated picsrc, and a fixed logo URL is used when that entry is empty.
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
        oks.setText(mData.getSummary());
        // imageUrl是图片的网络路径，取第一张图片
        String images[] = mData.getPicsrc().split(";");
        // split always returns at least one element, so the real test is the emptiness of the
        // first entry. For example, "a.jpg;b.jpg" shares "a.jpg", while ";b.jpg" falls back to the
        // logo.
        if (null != images && images.length > 0 && !TextUtils.isEmpty(images[0])) {
            oks.setImageUrl(images[0]);
        } else {
            oks.setImageUrl("http://cp.news.example:8082/portal/static/images/logo.png");
        }

        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getSummary());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);
        // The share is reported to the server as soon as the sheet opens, whether or not the user
        // finishes sharing.
        shareNews();
    }

    /**
     * Toggles the collection: a current state of 1 sends 2 and anything else sends 1. On success
     * it re-reads the article state and shows the server message.
     */
    private void collect() {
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
                freshNewsState();
                MyApplication.show(new Gson().fromJson(s, NetBean.class).getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * Reports one read per initData call. The response is not used.
     */
    private void read() {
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


    private void shareNews() {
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


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{input.getId()};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }


    /**
     * Dispatches taps on the article's buttons. The collect, follow and send actions go ahead only
     * when UserManager.isLoginOr2login() returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                share();
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.agree:
                if (isAgree) {
                    MyApplication.show("您已点赞！");
                } else {
                    agree();
                }
                break;
            case R.id.comment:
                // Scrolls the layout to the comment divider and moves focus to the list, away from
                // the input.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.menu:
                getNewsPureContext();
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
            case R.id.open:
                // Opens the article link with an external VIEW intent. Any exception, such as no
                // app to handle it, becomes a toast instead of a crash.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(mData.getLinkUrl()));
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
                break;
            case R.id.title_icon:
                // The author's attention state is copied into mData from the user state before the
                // author page opens.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    String commentStr = input.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }

                    // The length is String.length() after trimming, so 160 characters pass and 161
                    // are rejected before any request.
                    if (commentStr.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                        return;
                    }
                    comment(commentStr);
                }
        }
    }


    /**
     * Fetches the article's plain text and, when the result code is 200, stores it as audio
     * content and passes mData to MainActivity.startPlay if that instance exists. Any other result
     * shows the server message.
     */
    private void getNewsPureContext() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", "" + mData.getContentId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveNewsContent", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);

                NetBean<String> bean = new Gson().fromJson(s, new TypeToken<NetBean<String>>() {
                }.getType());
                if (null != bean && bean.getResult() == 200) {
                    mData.setAudioContent(bean.getInfo());
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().startPlay(mData);
                    }
                } else if (null != bean)
                    MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Toggles following the author: a current attention state of 1 sends 2, otherwise 1.
     * attentionId is added only when an author is present.
     */
    private void focus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (null != author)
            params.put("attentionId", "" + author.getAppuserId());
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
                MyApplication.show(new Gson().fromJson(s, NetBean.class).getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }


    /**
     * Sends a like with state 1 only, so there is no unlike from here. Success re-reads the like
     * count and sets isAgree so later taps just toast.
     */
    private void agree() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", "" + mData.getContentId());
        params.put("state", "" + 1);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/likeArticle", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                freshNewsState();
                MyApplication.show(new Gson().fromJson(s, NetBean.class).getMessage());
                isAgree = true;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }


    /**
     * Back goes first to closing the comment input, then to web history, and only then to the
     * default back behavior.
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
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Stops playback in MainActivity. The web view then loads about:blank before destroy so the
     * current page stops running first.
     */
    @Override
    protected void onDestroy() {
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().stopPlay(true);
        }
        if (null != mWeb) {
            mWeb.loadUrl("about:blank");
            mWeb.destroy();
        }

        if (null != mediaPlayer) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Passes pause and resume to the web view so the page follows the activity lifecycle.
     */
    public void onPause() {
        super.onPause();
        if (mWeb != null) {
            mWeb.onPause();
        }
        if (null != mediaPlayer) mediaPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWeb != null) {
            mWeb.onResume();
        }
        if (null != mediaPlayer) mediaPlayer.start();
    }


    /**
     * Landscape swaps to full-screen flags with a black navigation bar, and portrait swaps back
     * with the bg color. The color call is guarded because setNavigationBarColor exists only from
     * API 21.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时进入全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 退出全屏的属性恢复
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
            }
        }
    }
}
