/*
 * Plays one live item's video stream while showing its chat comments, a web description and a
 * picture report list beneath it, and lets the user comment, send gifts, share and open a shop
 * link. onCreate binds the views, configures the player, the web view and two RecyclerViews, then
 * starts a handler loop that polls the newest comments on a changing delay. A second handler loop,
 * started once the video is prepared, moves the time label and seek bar every half second.
 * Orientation changes resize the video, toggle fullscreen flags and hide the comment area in
 * landscape. Playback position is kept in lastPosition across pause, resume and error retries.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.GiftMenuPagerAdapter;
import cn.selnoza.rzrb.adapter.LiveCommentdapter;
import cn.selnoza.rzrb.adapter.LivePicAdapter;
import cn.selnoza.rzrb.adapter.OnItemClick;
import cn.selnoza.rzrb.bean.GiftBean;
import cn.selnoza.rzrb.bean.GiftResultBean;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.bean.LiveCommentBean;
import cn.selnoza.rzrb.bean.LivePicBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.KeyBoardUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.StatusBarUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.IndicatorView;
import cn.selnoza.rzrb.views.NormalWebChrome;
import cn.selnoza.rzrb.views.NormalWebClient;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;

public class LivePlayLandPortActivity extends AppCompatActivity implements View.OnClickListener {
    public LivePlayLandPortActivity mActivity;
    VideoView video;
    RecyclerView rec;
    RecyclerView picRec;
    ConsecutiveScrollerLayout mineScroll;
    TextView liveComment;
    TextView liveDes;
    TextView livePic;
    WebView mWeb;
    TextView watchInfo;
    private boolean paused = false;
    private int refreshDelay = 2000;
    /**
     * Runs two self-rescheduling loops on the main thread, told apart by what: FRESH_COMMENT polls
     * comments and FRESH_PROGRESS updates playback time; onDestroy removes both by clearing all
     * queued messages.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The comment loop keeps rescheduling while paused but skips the network call, so
            // polling resumes as soon as onResume clears paused.
            if (msg.what == FRESH_COMMENT) {
                if (!paused) {
                    freshComments();
                }
                // refreshDelay is read when this message is queued, so it reflects whichever
                // freshComments response was processed most recently, not the request just sent.
                mHandler.sendEmptyMessageDelayed(FRESH_COMMENT, refreshDelay);
            }
            if (msg.what == FRESH_PROGRESS) {
                // Position is converted from milliseconds to whole seconds because the seek bar
                // max is set in seconds in onPrepared.
                if (video.isPlaying()) {
                    videoTime1.setText(generateTime(video.getCurrentPosition() / 1000));
                    videoSeek.setProgress(video.getCurrentPosition() / 1000);
                }
                mHandler.sendEmptyMessageDelayed(FRESH_PROGRESS, 500);
            }
            return true;
        }
    });
    LinearLayout handle;
    EditText input;
    TextView sure;
    ImageView gift;
    ImageView mall;
    /**
     * Width-to-height ratio used for sizing before the player reports real dimensions; onPrepared
     * overwrites it with the stream's own ratio.
     */
    public double videoRatio = 1.778;
    View videoHandleContainer;
    View errorHandle;
    LinearLayout menu;
    public View back;
    ImageView menuFull;
    ImageView play;
    ProgressBar pro;
    ImageView videoPause;
    TextView videoTime1;
    TextView videoTime2;
    AppCompatSeekBar videoSeek;
    public View videoBottom;
    /**
     * Counts consecutive playback errors; reset to zero when buffering starts, which is taken as a
     * sign the stream recovered.
     */
    private int errorCount = 0;
    /**
     * Playback position in milliseconds, saved on pause and on error and used to seek back on
     * resume, retry and first start.
     */
    public int lastPosition;
    /**
     * Switches window flags and navigation bar colour for the new orientation, resizes the video
     * from videoRatio, then shows or hides the comment area through initDataPotrait, which also
     * refreshes mCurrentOrientation used by change and onBackPressed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                // Landscape goes fullscreen by dropping the force-not-fullscreen flag before
                // adding the fullscreen one; portrait does the reverse.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.black));
                }

                if (video != null) {
                    ViewGroup.LayoutParams lp = video.getLayoutParams();
                    //注意，这里需要和onPrepare方法里的配合使用
                    lp.height = UIUtils.getHeight(mActivity);
                    // Landscape fills the screen height and derives width, e.g. height 1080 with
                    // ratio 1.778 gives width 1920.
                    lp.width = (int) (lp.height * videoRatio);
                    video.setLayoutParams(lp);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.bg_light));
                }

                if (video != null) {
                    ViewGroup.LayoutParams lp = video.getLayoutParams();
                    //注意，这里需要和onPrepare方法里的配合使用
                    lp.width = UIUtils.getWidth(mActivity);
                    // Portrait fills the screen width and derives height, e.g. width 1080 with
                    // ratio 1.778 gives height 607.
                    lp.height = (int) (lp.width / videoRatio);
                    video.setLayoutParams(lp);
                }
                break;
        }
        // Runs after every orientation change so the input bar and scroll area follow the new
        // orientation.
        initDataPotrait();
    }

    /**
     * Reads the LiveBean and saved position from the intent, binds views and click handlers, sets
     * up video, web view and both lists, and starts comment polling; mData must be present, since
     * it is used without a null check throughout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mActivity = this;

        mData = (LiveBean) getIntent().getSerializableExtra("data");

        // Restores a position written into the intent by onPause, defaulting to 0 so playback
        // starts from the beginning.
        lastPosition = getIntent().getIntExtra("lastPos", 0);

        // The inflated root is kept in the inflate field as well as set as content.
        inflate = getLayoutInflater().inflate(R.layout.activity_live_play2_edit_port, null);

        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);

        setContentView(inflate);

        video = findViewById(R.id.video);
        rec = findViewById(R.id.rec);
        picRec = findViewById(R.id.pic_rec);
        mineScroll = findViewById(R.id.mine_scroll);
        liveComment = findViewById(R.id.live_comment);
        liveComment.setOnClickListener(this);
        liveDes = findViewById(R.id.live_des);
        liveDes.setOnClickListener(this);
        livePic = findViewById(R.id.live_picture);
        livePic.setOnClickListener(this);
        mWeb = findViewById(R.id.des);
        watchInfo = findViewById(R.id.watch_info);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        handle = findViewById(R.id.handle);
        input = findViewById(R.id.input);
        sure = findViewById(R.id.sure);
        sure.setOnClickListener(this);
        gift = findViewById(R.id.gift);
        gift.setOnClickListener(this);
        mall = findViewById(R.id.mall);
        mall.setOnClickListener(this);
        videoHandleContainer = findViewById(R.id.video_handle);
        errorHandle = findViewById(R.id.error_handle);
        errorHandle.setOnClickListener(this);
        menu = findViewById(R.id.menu);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        menuFull = findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);
        play = findViewById(R.id.play);
        play.setOnClickListener(this);
        pro = findViewById(R.id.pro);
        videoPause = findViewById(R.id.video_pause);
        videoPause.setOnClickListener(this);

        videoTime1 = findViewById(R.id.video_time1);
        videoTime2 = findViewById(R.id.video_time2);
        videoSeek = findViewById(R.id.video_seek);
        videoBottom = findViewById(R.id.video_bottom);
        // The suffix reads as "people watching", appended to the view count.
        watchInfo.setText(mData.getReadNum() + "人观看中");

        // Comments tab starts selected; the scroll listener reads livePic's selected state to
        // decide which list to page.
        liveComment.setSelected(true);
        liveDes.setSelected(false);
        livePic.setSelected(false);

        // The gift button shows only when the item allows gifts (isGift equal to 1); the input
        // focus listener repeats this check.
        if (mData.getIsGift() == 1) {
            gift.setVisibility(View.VISIBLE);

        } else {
            gift.setVisibility(View.GONE);
        }
        // initVideo must run after the control views are bound because its listeners touch them
        // directly.
        initVideo();

        initWeb();

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new PaddingItemDecoration(mActivity, 5, R.color.white));
        // dataList is the same list given to the comment adapter, so freshComments and
        // loadComments mutate it and then notify.
        dataList = new ArrayList<>();

        adapter = new LiveCommentdapter(dataList, new BaseRecAdapter.AdapterListener<LiveCommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveCommentBean> holder, int pos) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveCommentBean> holder, int pos) {

            }
        });

        rec.setAdapter(adapter);

        // Scrolling to the top refreshes the newest comments and reaching the bottom loads the
        // next page.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                if (mineScroll.isScrollTop()) {
                    freshComments();
                } else if (mineScroll.isScrollBottom()) {
                    loadComments();
                }
            }
        });

        picDatas = new ArrayList<>();

        picRec.setLayoutManager(new LinearLayoutManager(mActivity));
        picRec.addItemDecoration(new PaddingItemDecoration(mActivity, 5, R.color.white));
        livePicAdapter = new LivePicAdapter(picDatas, new BaseRecAdapter.AdapterListener<LivePicBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LivePicBean> holder, int pos) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LivePicBean> holder, int pos) {

            }
        });

        picRec.setAdapter(livePicAdapter);

        // Pages whichever tab is active: with the pictures tab selected, top resets picPager to 0
        // and reloads from page 1, and bottom fetches the next picture page; otherwise comments
        // are refreshed or paged as above.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                if (!livePic.isSelected()) {
                    if (mineScroll.isScrollTop()) {
                        freshComments();
                    } else if (mineScroll.isScrollBottom()) {
                        loadComments();
                    }
                } else if (mineScroll.isScrollTop()) {
                    // Resetting to 0 makes loadPicComments request page 1; existing pictures stay
                    // in picDatas and repeats are skipped by its contains check.
                    picPager = 0;
                    loadPicComments();
                } else if (mineScroll.isScrollBottom()) {
                    loadPicComments();
                }
            }
        });
        // Starts the comment polling loop immediately; each handled message queues the next one.
        mHandler.sendEmptyMessage(FRESH_COMMENT);
        // While the input has focus only the send button is shown; on losing focus send hides, the
        // shop button returns, and gift returns only for items that allow gifts.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sure.setVisibility(View.VISIBLE);
                    gift.setVisibility(View.GONE);
                    mall.setVisibility(View.GONE);
                } else {
                    sure.setVisibility(View.GONE);
                    mall.setVisibility(View.VISIBLE);
                    if (mData.getIsGift() == 1) {
                        gift.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        // Applies the starting orientation's layout, since onConfigurationChanged only runs on
        // later changes.
        initDataPotrait();
        // Reports the view to the server; the response is not used.
        readLive();
    }

    /**
     * Orientation captured by initDataPotrait; change, onBackPressed and dispatchTouchEvent branch
     * on it.
     */
    public int mCurrentOrientation;

    /**
     * In landscape the input bar and the scroll area with comments, description and pictures are
     * hidden so the video can fill the screen.
     */
    protected void initDataPotrait() {
        mCurrentOrientation = getResources().getConfiguration().orientation;
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            handle.setVisibility(View.GONE);
            mineScroll.setVisibility(View.GONE);
        } else {
            handle.setVisibility(View.VISIBLE);
            mineScroll.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 网页
     */
    private WebSettings mSettings;

    /**
     * Enables JavaScript, disables caching and fits pages to the view width, then loads the item's
     * link URL and afterwards its content URL into the description tab.
     */
    private void initWeb() {

        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(mData.getLinkUrl());
        mWeb.setWebChromeClient(new NormalWebChrome());
        mWeb.setWebViewClient(new NormalWebClient());
        mWeb.loadUrl(mData.getContentUrl());
    }

    /**
     * Sends the live id as dataId to mark the item as read; nothing is done with the result.
     */
    private void readLive() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", mData.getLiveId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/readLive", params, new HttpUtls.RealCallback() {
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
     * 刷新最新，最上面的
     */
    private void freshComments() {
        // Always requests page 1, the newest comments, and merges unseen ones onto the top of
        // dataList; it also tunes refreshDelay, the polling interval, from how much was new.
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", mData.getLiveId() + "");
        params.put("page", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveLiveChatList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LiveCommentBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                if (netBean.getResult() == 200) {
                    List<LiveCommentBean> datas = netBean.getInfo();
                    // Delay resets to 2000 ms on every successful response before being adjusted,
                    // so it never grows across responses.
                    refreshDelay = 2000;
                    if (datas != null && !datas.isEmpty()) {
                        // Walks the page from last to first and inserts each new item at index 0,
                        // which keeps the server's order at the top of the list.
                        for (int i = datas.size() - 1; i >= 0; i--) {
                            LiveCommentBean data = datas.get(i);
                            if (!dataList.contains(data)) {
                                dataList.add(0, data);
                            } else {
                                // Each already-seen comment adds a second, e.g. 20 returned with
                                // 15 repeats gives 2000 + 15 × 1000 = 17000 ms before the next
                                // poll.
                                refreshDelay += 1000;
                            }
                        }
                    } else {
                        // An empty or missing page doubles the just-reset 2000 ms, so the delay
                        // becomes 4000 ms.
                        refreshDelay = refreshDelay * 2;
                    }
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the top so the newest comments are visible after each
                    // refresh.
                    rec.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    public LiveBean mData;
    public List<LiveCommentBean> dataList;
    public LiveCommentdapter adapter;
    /**
     * Count of older comment pages already loaded; only loadComments advances it.
     */
    public int curPager;
    /**
     * Count of picture pages already loaded; reset to 0 when the picture list is scrolled to the
     * top.
     */
    private int picPager;
    private List<LivePicBean> picDatas;
    private LivePicAdapter livePicAdapter;

    /**
     * One-based page to request next, e.g. curPager 0 asks for "1" and curPager 2 for "3".
     */
    public String getLoadpager() {
        return String.valueOf(curPager + 1);
    }

    /**
     * Fetches the next page of older comments and appends those not already in dataList, using the
     * list's contains check to skip duplicates.
     */
    private void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", mData.getLiveId() + "");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveLiveChatList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LiveCommentBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                if (netBean.getResult() == 200) {
                    List<LiveCommentBean> datas = netBean.getInfo();
                    if (datas != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            LiveCommentBean data = datas.get(i);
                            if (!dataList.contains(data)) {
                                dataList.add(data);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The page counter advances only on a non-empty page, so reaching the end
                    // keeps requesting the same page instead of skipping past it.
                    if (datas != null && datas.size() > 0) {
                        curPager++;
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
     * Same paging scheme as loadComments but for the picture report list and its own counter and
     * adapter.
     */
    private void loadPicComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", mData.getLiveId() + "");
        // Requests picPager + 1, so after a reset to 0 it fetches page 1 again.
        params.put("page", String.valueOf(picPager + 1));
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveLiveReportList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LivePicBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<LivePicBean>>>() {
                }.getType());
                if (netBean.getResult() == 200) {
                    List<LivePicBean> datas = netBean.getInfo();
                    if (datas != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            LivePicBean data = datas.get(i);
                            if (!picDatas.contains(data)) {
                                picDatas.add(data);
                            }
                        }
                    }
                    livePicAdapter.notifyDataSetChanged();
                    // An empty page leaves picPager unchanged, so further bottom scrolls retry the
                    // same page.
                    if (datas != null && datas.size() > 0) {
                        picPager++;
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
     * Wires the player's touch, prepared, completion, error and info listeners to show the right
     * control (play, pause, spinner or retry overlay), then sets the stream path and shows the
     * spinner until the player is prepared.
     */
    private void initVideo() {
        // Each press toggles the control overlay; when shown it is hidden again after 4000 ms.
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (videoHandleContainer.getVisibility() == View.VISIBLE) {
                        videoHandleContainer.setVisibility(View.GONE);
                    } else {
                        videoHandleContainer.setVisibility(View.VISIBLE);
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed hide runs even if the overlay was toggled again
                                // meanwhile.
                                if (videoHandleContainer != null)
                                    videoHandleContainer.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                }

                // Returning false leaves the event unconsumed so the VideoView's own touch
                // handling still runs.
                return false;
            }
        });
        // Fits the view to the real stream size, initialises the time label and seek bar once,
        // hides the spinner, seeks to any saved position and starts playback.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Multiplying by 1.0 first forces floating-point division, e.g. 1920 × 1080 gives
                // 1.778 instead of 1.
                videoRatio = (double) 1 * mp.getVideoWidth() / mp.getVideoHeight();

                // Wide or square video fills the screen width, e.g. width 1080 at ratio 1.778
                // gives height 607.
                if (videoRatio >= 1) {
                    ViewGroup.LayoutParams lp = video.getLayoutParams();
                    lp.width = UIUtils.getWidth(mActivity);
                    lp.height = (int) (lp.width / videoRatio);
                    video.setLayoutParams(lp);
                } else {
                    ViewGroup.LayoutParams lp = video.getLayoutParams();
                    // Tall video takes height from width times ratio and then width from that
                    // height times ratio, e.g. 720 × 1280 (ratio 0.5625) on width 1080 gives
                    // height 607 and width 341.
                    lp.height = (int) (UIUtils.getWidth(mActivity) * videoRatio);
                    lp.width = (int) (lp.height * videoRatio);
                    video.setLayoutParams(lp);
                }
                // The null listener marks the first preparation; retries after errors prepare
                // again but skip this block, so only one progress loop is ever started.
                if (seekBarChangeListener == null) {
                    int duration = video.getDuration();
                    videoTime2.setText(generateTime(duration / 1000));
                    // Seek bar range is in seconds, e.g. a 3725000 ms stream gets max 3725 and an
                    // end label of 01:02:05.
                    videoSeek.setMax(duration / 1000);

                    // Starts the FRESH_PROGRESS loop that updates the seek bar every 500 ms while
                    // playing.
                    mHandler.sendEmptyMessage(FRESH_PROGRESS);
                    seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only user drags during playback seek, converting seconds back to
                            // milliseconds; programmatic updates from the progress loop are
                            // ignored.
                            if (fromUser && video != null && video.isPlaying()) {
                                video.seekTo(progress * 1000);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    };
                    videoSeek.setOnSeekBarChangeListener(seekBarChangeListener);
                }

                videoHandleContainer.setVisibility(View.GONE);
                pro.setVisibility(View.GONE);
                // Resumes from a saved position, e.g. one restored from the intent or kept after
                // an error.
                if (lastPosition > 0) {
                    mp.seekTo(lastPosition);
                }
                mp.start();
            }
        });
        // At the end the overlay stays visible with the play button so playback can be restarted.
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoHandleContainer.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                videoPause.setVisibility(View.GONE);
            }
        });
        // Keeps the failing position, shows the retry overlay, and retries automatically after 200
        // ms by clicking it for the first three errors; the fourth and later show an error message
        // instead.
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                lastPosition = mp.getCurrentPosition();
                videoHandleContainer.setVisibility(View.VISIBLE);
                videoPause.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                pro.setVisibility(View.GONE);
                errorCount++;
                errorHandle.setVisibility(View.VISIBLE);
                // With the increment above, errors 1, 2 and 3 retry and error 4 stops, until a
                // buffering start resets the count.
                if (errorCount <= 3) {
                    errorHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorHandle.performClick();
                        }
                    }, 200);
                } else {
                    // The message says the video failed to load.
                    MyApplication.show("视频加载出错!");
                }
                // Returning true marks the error handled so the player does not raise its default
                // error dialog or call the completion listener.
                return true;
            }
        });
        // Buffering start shows the spinner and resets the error count; buffering end swaps to the
        // pause button and hides the overlay after 3000 ms; any other info code syncs play or
        // pause with the player state and hides the retry overlay.
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    errorCount = 0;
                    videoHandleContainer.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.VISIBLE);
                    videoPause.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);

                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    pro.setVisibility(View.GONE);
                    videoPause.setVisibility(View.VISIBLE);
                    videoHandleContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoHandleContainer.setVisibility(View.GONE);
                        }
                    }, 3000);
                } else {
                    // Chooses pause when playing and play otherwise, so exactly one of the two
                    // buttons is visible.
                    if (mp.isPlaying()) {
                        play.setVisibility(View.GONE);
                        pro.setVisibility(View.GONE);
                        videoPause.setVisibility(View.VISIBLE);
                    } else {
                        play.setVisibility(View.VISIBLE);
                        pro.setVisibility(View.GONE);
                        videoPause.setVisibility(View.GONE);
                    }
                    errorHandle.setVisibility(View.GONE);
                }
                return true;
            }
        });
        // The bottom seek row appears only for URLs ending in "mp4"; other streams, with no fixed
        // length to seek through, hide it.
        if (mData != null) {
            String videoUrl = mData.getVideoUrl();
            video.setVideoPath(videoUrl);
            if (videoUrl.endsWith("mp4")) {
                videoBottom.setVisibility(View.VISIBLE);
            } else {
                videoBottom.setVisibility(View.GONE);
            }
        }

        // Until onPrepared fires only the spinner is shown.
        play.setVisibility(View.GONE);
        videoPause.setVisibility(View.GONE);
        pro.setVisibility(View.VISIBLE);
    }

    /**
     * Doubles as the marker that first-time seek bar setup in onPrepared has already run.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Formats a count of seconds as two-digit hours, minutes and seconds, e.g. 3725 gives
     * "01:02:05" and 59 gives "00:00:59".
     */
    public String generateTime(long time) {
        StringBuilder sb = new StringBuilder();
        long minutes = time / 60;
        long hour = minutes / 60;
        // Hours are not wrapped, so 10 hours or more print in full and 100 hours produce three
        // digits.
        if (hour >= 10) {
            sb.append(hour);
        } else {
            sb.append(0).append(hour);
        }
        sb.append(":");
        // Minutes past the hour, e.g. 62 total minutes gives 2, printed as "02".
        long min = minutes % 60;
        if (min >= 10) {
            sb.append(min);
        } else {
            sb.append(0).append(min);
        }
        sb.append(":");
        // Seconds are taken from the original total, e.g. 3725 % 60 = 5.
        long second = time % 60;
        if (second >= 10) {
            sb.append(second);
        } else {
            sb.append(0).append(second);
        }
        return sb.toString();

    }

    ImageView share;

    /**
     * Clearing all handler messages stops both the comment and progress loops before the activity
     * goes away.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mWeb.destroy();
        super.onDestroy();
    }

    /**
     * Marks the activity paused so comment polling stops making requests, saves the current
     * position, and pauses playback with the play button showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;

        lastPosition = video.getCurrentPosition();
        // Also stores the position in the activity's intent under the same key onCreate reads.
        getIntent().putExtra("lastPos", lastPosition);
        if (video != null && video.isPlaying()) {
            video.pause();
            videoHandleContainer.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);

        }
    }

    /**
     * Clears the paused flag so polling resumes and seeks back to the saved position; playback
     * itself waits for the play button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (video != null) {
            int pos = lastPosition;
            if (pos > 0) {
                video.seekTo(pos);
            }
        }
    }

    public PopupWindow basePopUpWindow;
    public View inflate;
    public List<List<GiftBean>> gifts;
    private GiftMenuPagerAdapter menuPagerAdapter;

    /**
     * Builds the gift popup once and reuses it; every call reloads the gift list and shows the
     * popup at the bottom of the screen.
     */
    private void showGift() {
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        // The first call creates the popup, its pager and indicator; later calls skip straight to
        // reloading and showing.
        if (basePopUpWindow == null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.gift_layout, null);
            basePopUpWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            basePopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
            basePopUpWindow.setOutsideTouchable(true);

            basePopUpWindow.setAnimationStyle(R.style.pop_anim_style);
            ViewPager pager = view.findViewById(R.id.menu_pager);
            ViewGroup.LayoutParams lp = pager.getLayoutParams();
            lp.width = UIUtils.getWidth(mActivity);
            // Pager height is half the screen width, e.g. 1080 wide gives 540 tall.
            lp.height = (int) (lp.width * 0.5);
            pager.setLayoutParams(lp);
            IndicatorView indicator = view.findViewById(R.id.indicate);
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (basePopUpWindow.isShowing()) {
                        basePopUpWindow.dismiss();
                    }
                }
            });

            // The adapter gets the gifts list, which loadGifts refills in place before notifying
            // it.
            menuPagerAdapter = new GiftMenuPagerAdapter(mActivity, gifts);
            menuPagerAdapter.setItemClick(new OnItemClick<GiftBean>() {
                @Override
                public void onItemClick(int pos, GiftBean data) {
                    // Gift taps need a logged-in user; with enough coins the gift is sent,
                    // otherwise a recharge message is shown and VipActivity opens.
                    if (UserManager.isLoginOr2login()) {
                        boolean checkCoin = checkCoin(data);
                        if (checkCoin) {


                            sendGift(data);
                        } else {

                            MyApplication.show("金币不足，请充值");
                            Intent intent = new Intent(mActivity, VipActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });
            pager.setAdapter(menuPagerAdapter);
            indicator.setUpWithViewPager(pager);
        }


        loadGifts();
        // Shown before the gift list arrives, so the pager updates when loadGifts notifies its
        // adapter.
        basePopUpWindow.showAtLocation((ViewGroup) rec.getParent(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * True only for a non-null gift whose price, getScore, is at most the current user's score,
     * e.g. price 50 against a balance of 50 passes.
     */
    private boolean checkCoin(GiftBean data) {
        return data != null && (data.getScore() <= MyApplication.cUser.getScore());
    }

    /**
     * Sends one unit of the chosen gift for this live item, then refreshes comments and shows the
     * server's message.
     */
    private void sendGift(GiftBean data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", mData.getLiveId() + "");
        params.put("giftId", data.getGiftId() + "");
        params.put("num", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/giftLive", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // Refreshing right away lets any server-side record of the gift appear in the
                // comment list.
                freshComments();
                MyApplication.show(new Gson().fromJson(result, NetBean.class).getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Fetches the user's gift list and splits it into pages of eight for the popup pager.
     */
    private void loadGifts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveGiftList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<GiftResultBean> netBean = new Gson().fromJson(result, new TypeToken<NetBean<GiftResultBean>>() {
                }.getType());
                if (netBean.getResult() == 200) {
                    List<GiftBean> giftBeans = netBean.getInfo() == null ? null : netBean.getInfo().getList();

                    if (giftBeans != null) {
                        // The old pages are cleared only when a new list arrived, so a response
                        // without a list keeps the previous pages.
                        gifts.clear();

                        // Pages hold up to eight gifts; the page count rounds up, e.g. 19 gifts
                        // give 3 pages holding indexes 0–7, 8–15 and 16–18.
                        int limit = 8;
                        //总页数(limit:每页显示多少条)
                        int pageCount = (int) Math.ceil(giftBeans.size() / (float) limit);
                        for (int i = 0; i < pageCount; i++) {
                            List<GiftBean> temp = new ArrayList<>();
                            // The upper bound stops at the list size so the last page may be
                            // partial.
                            for (int j = limit * i; j < Math.min(limit * (i + 1), giftBeans.size()); j++) {
                                temp.add(giftBeans.get(j));
                            }

                            gifts.add(temp);
                        }


                    }
                    menuPagerAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * In portrait, back first drops focus from the comment input and only leaves once it is not
     * focused; in landscape it rotates back to portrait instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (input != null && input.hasFocus()) {
                input.clearFocus();

                // Moving focus to the video ensures the input loses it, which triggers the focus
                // listener to hide the send button.
                video.requestFocus();
            } else {

                super.onBackPressed();
            }
        } else {
            change();
        }
    }

    /**
     * Posts the comment text for this item; on any response it clears the input, drops its focus,
     * shows a success message and refreshes the newest comments.
     */
    private void comment(String text) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", mData.getLiveId() + "");
        params.put("content", text);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/commentLive", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功");
                freshComments();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Requests the opposite of the orientation last recorded by initDataPotrait; the resulting
     * configuration change updates the layout.
     */
    public void change() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Dispatches all button clicks: sending comments, gifts, shop link, fullscreen toggle, play,
     * pause, retry, share, the three content tabs and back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                String content = input.getText().toString().trim();
                // The first alternative matches any whitespace run, so all spaces, tabs and
                // newlines are removed, including inner ones, e.g. "a b\nc" becomes "abc".
                String commentText = Pattern.compile("\\s*|\t|\r|\n+").matcher(content).replaceAll("");
                {
                    if (TextUtils.isEmpty(commentText)) {
                        MyApplication.show("请输入评论内容");
                        return;
                    }
                    // The 60-character limit is checked after whitespace removal.
                    if (commentText.length() > 60) {
                        MyApplication.show("评论内容过长，请限制在60个字符以内");
                        return;
                    }
                }

                // Sending needs a logged-in user; the validated text is posted as is.
                if (UserManager.isLoginOr2login()) {
                    comment(commentText);
                }
                break;
            case R.id.gift:
                if (UserManager.isLoginOr2login()) {
                    if (mData.getIsGift() == 1) {
                        showGift();
                    } else {
                        MyApplication.show("该内容不支持打赏");
                    }

                }
                break;
            case R.id.mall:
                // Tries to open the fixed shop link in a specific app package and, if that throws,
                // opens the same link without naming a package.
                try {
                    OpenFileUtils.openUrl(mActivity, "https://m.tb.cn/h.46ZvD5E?sm=a93f39", "com.taobao.taobao");
                } catch (Exception ex) {
                    OpenFileUtils.openUrl(mActivity, "https://m.tb.cn/h.46ZvD5E?sm=a93f39");
                }
                break;
            case R.id.menu_full:
                change();
                break;
            case R.id.play:
                if (video != null && !video.isPlaying()) {
                    play.setVisibility(View.GONE);
                    video.start();
                }
                break;
            // Manual or automatic retry: resets the stream path, seeks to the position saved by
            // the error listener and starts again with the spinner showing.
            case R.id.error_handle:
                errorHandle.setVisibility(View.GONE);
                pro.setVisibility(View.VISIBLE);
                video.setVideoPath(mData.getVideoUrl());
                video.seekTo(lastPosition);
                video.start();
                break;
            case R.id.video_pause:
                if (video != null && video.isPlaying()) {
                    video.pause();
                    play.setVisibility(View.VISIBLE);
                    videoPause.setVisibility(View.GONE);
                }
                break;
            case R.id.share:
                share();
                break;
            // Each tab selects its label and shows exactly one of the comment list, web
            // description or picture list; the selected state drives scroll paging.
            case R.id.live_comment:
                liveComment.setSelected(true);
                liveDes.setSelected(false);
                livePic.setSelected(false);
                rec.setVisibility(View.VISIBLE);
                mWeb.setVisibility(View.GONE);
                picRec.setVisibility(View.GONE);
                break;
            case R.id.live_des:
                liveComment.setSelected(false);
                liveDes.setSelected(true);
                livePic.setSelected(false);
                rec.setVisibility(View.GONE);
                mWeb.setVisibility(View.VISIBLE);
                picRec.setVisibility(View.GONE);
                break;
            case R.id.live_picture:
                liveComment.setSelected(false);
                liveDes.setSelected(false);
                livePic.setSelected(true);
                rec.setVisibility(View.GONE);
                mWeb.setVisibility(View.GONE);
                picRec.setVisibility(View.VISIBLE);
                break;
            // Routes the on-screen back button through the same logic as the system back key.
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the share sheet with the item's title, share URL and snapshot image, showing a toast
     * for success, failure or cancel.
     */
    private void share() {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int pos, HashMap<String, Object> hashMap) {
                MyApplication.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyApplication.show("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyApplication.show("分享失败");
            }
        });
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(mData.getTitle());
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(mData.getShareUrl());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(mData.getTitle());
        // When several snapshot URLs are joined by ";" only the first is used as the share image.
        if (mData.getSnapshotUrl().contains(";")) {
            String[] split = mData.getSnapshotUrl().split(";");
            oks.setImageUrl(split[0]);
        } else {
            oks.setImageUrl(mData.getSnapshotUrl());
        }
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getTitle());
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(mData.getShareUrl());
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * True when the event falls strictly inside the screen bounds of any of the given views; null
     * or empty input gives false.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) return false;

        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // Comparisons are strict, so a touch exactly on a view's edge does not count as
            // inside.
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the view is an EditText whose id is one of the given ids.
     */
    public boolean isFocusEditText(View view, int... ids) {
        if (view instanceof EditText) {
            EditText tmpEdit = (EditText) view;
            for (int id : ids) {
                if (tmpEdit.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears focus of the view if its id matches any given id; null view or no ids do nothing.
     */
    public void clearViewFocus(View view, int... ids) {

        if (null != view && null != ids && ids.length > 0) {

            for (int id : ids) {
                if (view.getId() == id) {
                    view.clearFocus();
                    break;
                }
            }
        }

    }

    /**
     * In portrait, a press outside the send button, gift button and input hides the keyboard and
     * clears the input's focus when the input is focused; the event is always passed on
     * afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*
         * 点击隐藏键盘事件区域： 1、editText区域
         * 2 、View过滤区域，如点击发送按钮，EditText外部view等。需要过滤这些区域点击，同时不收起键盘。
         *                      如果不做过滤，点击这些区域的触发点击效果之外，还会收起键盘事件。
         */
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Presses on the filtered views pass straight through so tapping send or gift does
                // not close the keyboard first.
                if (isTouchView(filterViewByIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                // With no ids to watch there is nothing to hide, so dispatch goes on unchanged.
                if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                    return super.dispatchTouchEvent(ev);
                }

                View view = getCurrentFocus();
                if (isFocusEditText(view, hideSoftByEditViewIds())) {
                    KeyBoardUtils.hide(this);
                    clearViewFocus(view, hideSoftByEditViewIds());
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 返回在dispatchTouchEvent方法中不进行处理的View。<br>
     * 如果有一些自定义的按钮不需要收起键盘，也可以在这里添加<br>
     *
     * @return views
     */
    public View[] filterViewByIds() {
        // Touches on these views leave the keyboard open.
        return new View[]{sure, gift, input};
    }

    /**
     * 返回属性是ID的EditText view,在dispatchTouchEvent方法中对这些View进行处理。<br>
     *
     * @return edittext ids
     */
    public int[] hideSoftByEditViewIds() {
        // Only the comment input triggers keyboard hiding.
        return new int[]{R.id.input};
    }

    /**
     * Reapplies the AutoSize density conversion every time resources are fetched, so sizes stay
     * consistent after configuration changes.
     */
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    /**
     * Message codes for the two handler loops; they only need to differ from each other.
     */
    public static final int FRESH_COMMENT = 112;
    public static final int FRESH_PROGRESS = 113;

}
