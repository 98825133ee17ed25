/*
 * Plays a live or recorded video stream with portrait and landscape layouts, and shows beneath it
 * a live comment feed, a web description page, a comment box and a gift panel. onCreate binds the
 * views, starts the player through initVideo, loads the web page and starts a self-rescheduling
 * Handler loop that polls the first comment page. Scrolling the comment area pulls older pages.
 * Orientation changes resize the VideoView from the stream's aspect ratio and hide the
 * portrait-only panels. Pausing stores the playback position in the launch Intent so it can be
 * restored on resume or when onCreate runs again.
 */
package com.bradetro.rizhao.activity;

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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.PaddingItemDecoration;
import com.bradetro.rizhao.adapter.GiftMenuPagerAdapter;
import com.bradetro.rizhao.adapter.LiveCommentdapter;
import com.bradetro.rizhao.adapter.OnItemClick;
import com.bradetro.rizhao.bean.GiftBean;
import com.bradetro.rizhao.bean.GiftResultBean;
import com.bradetro.rizhao.bean.LiveBean;
import com.bradetro.rizhao.bean.LiveCommentBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.KeyBoardUtils;
import com.bradetro.rizhao.utils.StatusBarUtils;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.IndicatorView;
import com.bradetro.rizhao.views.NormalWebChrome;
import com.bradetro.rizhao.views.NormalWebClient;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.Call;

public class LivePlayLandPortActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Player view; onPrepared, onConfigurationChanged and the landscape branch resize it from
     * videoRatio.
     */
    VideoView video;
    public View back;
    LinearLayout menu;
    ImageView menuFull;

    ImageView play;
    ProgressBar pro;
    TextView liveComment;
    TextView liveDes;
    TextView watchInfo;
    LinearLayout handle;
    EditText input;
    TextView sure;
    ImageView gift;
    RecyclerView rec;
    public ArrayList<LiveCommentBean> dataList;
    public LiveCommentdapter adapter;
    public View videoBottom;

    TextView videoTime1;
    TextView videoTime2;
    ImageView videoPause;
    AppCompatSeekBar videoSeek;
    View errorHandle;
    View videoHandleContainer;


    WebView mWeb;
    private WebSettings mSettings;

    private GiftMenuPagerAdapter menuPagerAdapter;

    /**
     * Set in onPause and cleared in onResume; while true the comment loop keeps rescheduling
     * itself but skips the network fetch.
     */
    private boolean paused = false;

    /**
     * Delay in ms before the next comment poll. freshComments recomputes it from each response, so
     * the poll slows down when nothing new arrives.
     */
    private int refreshDelay = 2000;
    ConsecutiveScrollerLayout mineScroll;
    /**
     * Message codes for mHandler: one drives the comment polling loop, the other the half-second
     * progress loop.
     */
    public static final int FRESH_COMMENT = 112;
    public static final int FRESH_PROGRESS = 113;

    public LivePlayLandPortActivity mActivity;
    public LiveBean mData;
    public View inflate;

    /**
     * Created once in the first onPrepared; a null value means the duration and seek bar have not
     * been set up yet.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    public PopupWindow basePopUpWindow;
    /**
     * Gifts split into pages of eight for the pager, filled by loadGifts.
     */
    public List<List<GiftBean>> gifts;
    /**
     * Playback position in milliseconds, taken from the "lastPos" extra and updated on pause and
     * on error, then used to seek back.
     */
    public int lastPosition;
    /**
     * Width divided by height of the stream. It starts at about 16:9 and is replaced by the real
     * value in onPrepared.
     */
    public double videoRatio = 1.778;
    /**
     * Count of older comment pages already loaded; the next page requested is curPager + 1.
     */
    public int curPager;
    /**
     * Orientation seen at the last initDataPotrait call; back handling, change() and touch
     * handling branch on it.
     */
    public int mCurrentOrientation;

    /**
     * Consecutive playback errors. After more than three, automatic retries stop; a
     * buffering-start event resets it to zero.
     */
    private int errorCount = 0;

    /**
     * Runs instead of recreating the activity only when the activity handles orientation changes
     * itself. It swaps the fullscreen flags, recolours the navigation bar, resizes the video and
     * then refreshes panel visibility.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_light));
                }
                //竖屏
                if (video != null) {
                    // Portrait: fill the screen width and derive the height, e.g. width 1080 with
                    // ratio 1.778 gives height 607.
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.width = UIUtils.getWidth(mActivity);
                    params.height = (int) (params.width / videoRatio);
                    video.setLayoutParams(params);
                }

                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                //全屏
                if (video != null) {
                    // Landscape: fill the screen height and derive the width, e.g. height 1080
                    // times 1.778 gives width 1920.
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.height = UIUtils.getHeight(mActivity);
                    params.width = (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }

                break;
        }
        // Also records the new orientation in mCurrentOrientation, which change() and
        // onBackPressed read.
        initDataPotrait();

    }

    /**
     * The "data" extra must hold a LiveBean. Almost every later step dereferences mData without a
     * check, so a launch without it fails here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mData = (LiveBean) getIntent().getSerializableExtra("data");
        // Restores the position saved by onPause into this same Intent, so playback resumes when
        // the activity is recreated.
        lastPosition = getIntent().getIntExtra("lastPos", 0);
        inflate = getLayoutInflater().inflate(R.layout.activity_live_play2_edit_port, null);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
        setContentView(inflate);
        video = (VideoView) findViewById(R.id.video);
        rec = (RecyclerView) findViewById(R.id.rec);

        mineScroll = (ConsecutiveScrollerLayout) findViewById(R.id.mine_scroll);


        liveComment = (TextView) findViewById(R.id.live_comment);
        liveComment.setOnClickListener(this);
        liveDes = (TextView) findViewById(R.id.live_des);
        liveDes.setOnClickListener(this);
        mWeb = (WebView) findViewById(R.id.des);
        watchInfo = (TextView) findViewById(R.id.watch_info);

        handle = (LinearLayout) findViewById(R.id.handle);
        input = (EditText) findViewById(R.id.input);
        sure = (TextView) findViewById(R.id.sure);

        sure.setOnClickListener(this);
        gift = (ImageView) findViewById(R.id.gift);
        gift.setOnClickListener(this);


        videoHandleContainer = findViewById(R.id.video_handle);
        errorHandle = findViewById(R.id.error_handle);
        errorHandle.setOnClickListener(this);

        menu = (LinearLayout) findViewById(R.id.menu);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        menuFull = (ImageView) findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);

        play = (ImageView) findViewById(R.id.play);
        play.setOnClickListener(this);
        pro = (ProgressBar) findViewById(R.id.pro);

        videoPause = (ImageView) findViewById(R.id.video_pause);
        videoPause.setOnClickListener(this);
        videoTime1 = (TextView) findViewById(R.id.video_time1);
        videoTime2 = (TextView) findViewById(R.id.video_time2);
        videoSeek = (AppCompatSeekBar) findViewById(R.id.video_seek);
        videoBottom = findViewById(R.id.video_bottom);

        // The server read count is shown with a "watching" suffix.
        watchInfo.setText(mData.getReadNum() + "人观看中");

        liveComment.setSelected(true);
        liveDes.setSelected(false);
        // When gifts are allowed the gift button takes the send button's place until the input
        // gains focus.
        if (mData.getIsGift() == 1) {
            gift.setVisibility(View.VISIBLE);
            sure.setVisibility(View.GONE);
        } else {
            sure.setVisibility(View.VISIBLE);
            gift.setVisibility(View.GONE);
        }

        // initVideo must run before the comment loop starts, because the handler's progress branch
        // uses video and the seek views.
        initVideo();
        initWeb();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new PaddingItemDecoration(mActivity, 5, R.color.white));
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
        // Reaching the top of the scroll area re-polls the newest page; reaching the bottom
        // appends the next older page.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int oldY, int newY) {
                if (mineScroll.isScrollTop()) {
                    freshComments();
                } else if (mineScroll.isScrollBottom()) {
                    loadComments();
                }
            }
        });
        // Starts the comment polling loop at once. The loop re-posts itself until onDestroy
        // removes all messages.
        mHandler.sendEmptyMessage(FRESH_COMMENT);

        // Only when gifting is enabled, focus on the input swaps the gift button for the send
        // button, and losing focus swaps them back.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mData.getIsGift() == 1) {
                    if (hasFocus) {
                        sure.setVisibility(View.VISIBLE);
                        gift.setVisibility(View.GONE);
                    } else {
                        sure.setVisibility(View.GONE);
                        gift.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Sets the panel visibility for the orientation the activity was created in.
        initDataPotrait();
        readLive();
    }

    /**
     * Hides the comment input bar and the scrolling comment and description area in landscape, and
     * shows them in portrait.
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
     * Enables JavaScript, disables caching and fits pages to the screen width. After both loads
     * the WebView ends on the content URL.
     */
    private void initWeb() {
        mSettings = mWeb.getSettings();
        mSettings.setJavaScriptEnabled(true);
        //不使用缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(false);//不显示webView缩放按钮
        mSettings.setUseWideViewPort(true);//支持viewport
        mSettings.setLoadWithOverviewMode(true);//自适应屏幕
        mWeb.loadUrl(mData.getLinkUrl());
        mWeb.setWebChromeClient(new NormalWebChrome());
        mWeb.setWebViewClient(new NormalWebClient());
        mWeb.loadUrl(mData.getContentUrl());
    }

    /**
     * Reports a view of this live item to the server; the response is not used.
     */
    private void readLive() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("dataId", mData.getLiveId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/readLive", maps, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * The handler serves two independent loops. Each branch reposts its own message, so every loop
     * runs until onDestroy clears the queue.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FRESH_COMMENT) {
                // Skips the fetch while paused, but the message is still re-posted so polling
                // resumes with no restart.
                if (!paused)
                    freshComments();
                // Reads refreshDelay at scheduling time. The fetch above is asynchronous, so a new
                // delay from that response only affects the following cycle.
                mHandler.sendEmptyMessageDelayed(FRESH_COMMENT, refreshDelay);
            }
            if (msg.what == FRESH_PROGRESS) {
                // Position is shown in whole seconds to match the seek bar's max, which onPrepared
                // sets from the duration in seconds.
                if (video.isPlaying()) {
                    videoTime1.setText(generateTime(video.getCurrentPosition() / 1000));
                    videoSeek.setProgress(video.getCurrentPosition() / 1000);
                }
                mHandler.sendEmptyMessageDelayed(FRESH_PROGRESS, 500);

            }
            return true;
        }
    });

    /**
     * Fetches page 1, the newest comments, and merges unseen ones at the top of the list.
     */
    private void freshComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", mData.getLiveId() + "");
        params.put("page", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveLiveChatList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<LiveCommentBean>> results = new Gson().fromJson(json, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                int result = results.getResult();
                if (result == 200) {
                    List<LiveCommentBean> info = results.getInfo();
                    // Resets the base delay on each successful response. Each duplicate then adds
                    // a second, and an empty page doubles the delay.
                    refreshDelay = 2000;
                    if (info != null && !info.isEmpty()) {
                        // Walks the page backwards and inserts each item at index 0, so server
                        // order is kept at the top. For [A, B, C], C goes in first, then B, then
                        // A, giving A, B, C.
                        for (int i = info.size() - 1; i >= 0; i--) {
                            LiveCommentBean liveCommentBean = info.get(i);
                            // Duplicate detection uses List.contains, so it relies on
                            // LiveCommentBean's equals. For example, three items with two already
                            // present give a delay of 2000 + 2000 = 4000 ms.
                            if (!dataList.contains(liveCommentBean)) {
                                dataList.add(0, liveCommentBean);
                            } else {
                                refreshDelay += 1000;
                            }
                        }
                    } else {
                        // With no comments the delay grows from 2000 to 4000 to 8000 and so on,
                        // until a non-empty page resets it.
                        refreshDelay *= 2;
                    }
                    adapter.notifyDataSetChanged();
                    // 始终滚动到最上方
                    rec.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * With curPager 0 this returns "1", the page freshComments also fetches; contains then drops
     * items already shown.
     */
    public String getLoadpager(){
        return String.valueOf(curPager + 1);
    }

    /**
     * Appends an older page to the bottom of the list, skipping comments already present.
     */
    private void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveId", mData.getLiveId() + "");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveLiveChatList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<LiveCommentBean>> results = new Gson().fromJson(json, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                int result = results.getResult();
                if (result == 200) {
                    List<LiveCommentBean> info = results.getInfo();
                    if (info != null) {
                        for (int i = 0; i < info.size(); i++) {
                            LiveCommentBean liveCommentBean = info.get(i);
                            if (!dataList.contains(liveCommentBean)) {
                                dataList.add(liveCommentBean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The page counter advances only when items arrive, so an empty page is
                    // requested again on the next bottom scroll.
                    if (info != null && info.size() > 0) {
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
     * Wires the player's touch, prepare, completion, error and info callbacks, then sets the
     * stream path and shows the loading spinner until onPrepared.
     */
    private void initVideo() {
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each press toggles the control overlay. Showing it also schedules an auto-hide
                // after 4 seconds.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (videoHandleContainer.getVisibility() == View.VISIBLE) {
                        videoHandleContainer.setVisibility(View.GONE);
                    } else {
                        videoHandleContainer.setVisibility(View.VISIBLE);
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoHandleContainer != null)
                                    videoHandleContainer.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                }
                // Returns false so the touch is not consumed and the VideoView still gets its
                // normal handling.
                return false;
            }
        });
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ratio from the decoded frame size, e.g. 1920x1080 gives 1.778.
                videoRatio = mp.getVideoWidth() * 1.0 / mp.getVideoHeight();
                // A wide or square stream fills the screen width. A tall stream gets height =
                // screenWidth * ratio and width = height * ratio, e.g. ratio 0.5625 on a 1080
                // width gives 607 by 341.
                if (videoRatio >= 1.0) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.width = UIUtils.getWidth(mActivity);
                    params.height = (int) (params.width / videoRatio);
                    video.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.height = (int) (UIUtils.getWidth(mActivity) * videoRatio);
                    params.width = (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }

                // The guard limits the duration, seek bar and progress-loop setup to the first
                // prepare. Later prepares after an error retry do not post a second FRESH_PROGRESS
                // loop.
                if (seekBarChangeListener == null) {
                    int duration = video.getDuration();
                    videoTime2.setText(generateTime(duration / 1000));
                    videoSeek.setMax(duration / 1000);
                    mHandler.sendEmptyMessage(FRESH_PROGRESS);
                    seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only user drags seek, and only while playing. Progress is in
                            // seconds, so it is multiplied by 1000 for seekTo.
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
                // Resumes from the stored millisecond position before starting; 0 means start from
                // the beginning.
                if (lastPosition > 0) {
                    mp.seekTo(lastPosition);
                }
                mp.start();

            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the overlay stays visible with the play button, so the
                // user can restart.
                videoHandleContainer.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                videoPause.setVisibility(View.GONE);
            }
        });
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
                if (errorCount <= 3) {
                    errorHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorHandle.performClick();
                        }
                    }, 200);
                } else {
                    MyApplication.show("视频加载出错!");
                }
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling.
                return true;
            }
        });
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start clears the error count, because the stream is delivering data
                // again.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    //正在缓冲
                    errorCount = 0;
                    videoHandleContainer.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.VISIBLE);
                    videoPause.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);

                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    //缓冲结束
                    pro.setVisibility(View.GONE);
                    videoPause.setVisibility(View.VISIBLE);
                    // Hides the overlay 3 seconds after buffering ends.
                    videoHandleContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoHandleContainer.setVisibility(View.GONE);
                        }
                    }, 3000);
                } else {
                    // For any other info event, the play and pause buttons are synced with the
                    // player's real state and the error control is hidden.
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
        if (mData != null) {
            String videoUrl = mData.getVideoUrl();
            video.setVideoPath(videoUrl);
            // The bottom time and seek bar row is shown only when the URL ends in "mp4"; other
            // streams hide it.
            if (videoUrl.endsWith("mp4")) {
                videoBottom.setVisibility(View.VISIBLE);
            } else {
                videoBottom.setVisibility(View.GONE);
            }

        }

        play.setVisibility(View.GONE);
        videoPause.setVisibility(View.GONE);
        pro.setVisibility(View.VISIBLE);
    }

    /**
     * Formats a count of seconds as HH:MM:SS, each field zero-padded to two digits. Hours are not
     * wrapped, e.g. 3725 gives "01:02:05" and 360000 gives "100:00:00".
     */
    public String generateTime(long time) {

        StringBuilder timebuf = new StringBuilder();
        long second = time % 60;
        long minute = (time / 60) % 60;
        long hour = (time / 60 / 60);
        if (hour >= 10) {
            timebuf.append(hour);
        } else {
            timebuf.append(0).append(hour);
        }
        timebuf.append(":");
        if (minute >= 10) {
            timebuf.append(minute);
        } else {
            timebuf.append(0).append(minute);
        }
        timebuf.append(":");
        if (second >= 10) {
            timebuf.append(second);
        } else {
            timebuf.append(0).append(second);
        }
        return timebuf.toString();
    }


    @Override
    protected void onDestroy() {
        // Clears both self-rescheduling loops; without this the handler would keep polling and
        // touching views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Writes the position back into the launch Intent, so onCreate restores it if the activity
        // is recreated.
        lastPosition = video.getCurrentPosition();
        getIntent().putExtra("lastPos", lastPosition);
        if (video != null && video.isPlaying()) {
            video.pause();
            videoHandleContainer.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Seeks back to the saved position. Playback itself restarts only through the play button.
        if (video != null && lastPosition > 0) {
            video.seekTo(lastPosition);
        }
    }

    /**
     * Builds the gift popup once, with its pager, indicator, close button and item-click handling,
     * then reloads the gift list and shows the popup at the bottom on every call.
     */
    private void showGift() {
        gifts = new ArrayList<>();
        if (basePopUpWindow == null) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.gift_layout, null);
            basePopUpWindow = new PopupWindow(inflate, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
            basePopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
            basePopUpWindow.setOutsideTouchable(true);
            basePopUpWindow.setAnimationStyle(R.style.pop_anim_style);
            ViewPager menuPager = (ViewPager) inflate.findViewById(R.id.menu_pager);
            ViewGroup.LayoutParams layoutParams = menuPager.getLayoutParams();
            layoutParams.width = UIUtils.getWidth(mActivity);
            // Pager height is half the screen width, e.g. 1080 gives 540.
            layoutParams.height = (int) (layoutParams.width * 0.5);
            menuPager.setLayoutParams(layoutParams);
            IndicatorView indicator = (IndicatorView) inflate.findViewById(R.id.indicate);
            View close = inflate.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (basePopUpWindow.isShowing())
                        basePopUpWindow.dismiss();
                }
            });
            menuPagerAdapter = new GiftMenuPagerAdapter(mActivity, gifts);
            menuPagerAdapter.setItemClick(new OnItemClick<GiftBean>() {
                @Override
                public void onItemClick(int pos, GiftBean data) {
                    // The gift is sent only when the user is logged in and the gift's score cost
                    // fits the balance; a shortfall opens VipActivity.
                    if (UserManager.isLoginOr2login()) {
                        if (checkCoin(data)) {
                            sendGift(data);
                        } else {
                            MyApplication.show("金币不足，请充值");
                            Intent intent = new Intent(mActivity, VipActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });
            menuPager.setAdapter(menuPagerAdapter);
            indicator.setUpWithViewPager(menuPager);
        }
        loadGifts();
        basePopUpWindow.showAtLocation((ViewGroup) rec.getParent(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Passes when the gift's score does not exceed the current user's score; equal values pass,
     * and a null gift fails.
     */
    private boolean checkCoin(GiftBean data) {
        if (data == null)
            return false;
        if (data.getScore() > MyApplication.cUser.getScore())
            return false;
        return true;
    }

    /**
     * Sends exactly one of the chosen gift. On response it re-polls comments and shows the
     * server's message.
     */
    private void sendGift(GiftBean data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", mData.getLiveId() + "");
        params.put("giftId", data.getGiftId() + "");
        params.put("num", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/giftLive", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                freshComments();
                NetBean netBean = new Gson().fromJson(json, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    private void loadGifts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveGiftList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<GiftResultBean> result = new Gson().fromJson(json, new TypeToken<NetBean<GiftResultBean>>() {
                }.getType());
                int code = result.getResult();
                if (code == 200) {
                    List<GiftBean> giftList = result.getInfo().getList();
                    if (giftList != null) {
                        gifts.clear();
                        int spanCount = 4;
                        int rows = 2;
                        // Pages hold spanCount * rows = 8 gifts. For example, 19 gifts give
                        // ceil(19 / 8) = 3 pages of 8, 8 and 3.
                        int page = (int) Math.ceil(giftList.size() / (float) (spanCount * rows));
                        for (int i = 0; i < page; i++) {
                            List<GiftBean> data = new ArrayList<>();
                            // The upper bound is capped at the list size, so the last page takes
                            // only the remainder.
                            for (int j = i * spanCount * rows; j < Math.min((i + 1) * spanCount * rows, giftList.size()); j++) {
                                data.add(giftList.get(j));
                            }
                            gifts.add(data);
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
     * In portrait, back first clears focus from the comment input and moves it to the video; a
     * second back leaves. In landscape, back rotates to portrait instead of leaving.
     */
    @Override
    public void onBackPressed() {

        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (input != null && input.hasFocus()) {
                input.clearFocus();
                video.requestFocus();
            } else {
                super.onBackPressed();
            }
        } else {
            change();
        }
    }

    /**
     * Posts the comment text. On every response it clears the input, shows a success toast and
     * re-polls so the new comment appears.
     */
    private void comment(String text) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("liveId", mData.getLiveId() + "");
        params.put("content", text);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/commentLive", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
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
     * Asks for the orientation opposite to mCurrentOrientation. The actual switch arrives later
     * through onConfigurationChanged.
     */
    public void change(){
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_handle:
                errorHandle.setVisibility(View.GONE);
                pro.setVisibility(View.VISIBLE);
                // Retry: reloads the same URL and seeks to the position saved in onError. The
                // automatic retry path reaches this through performClick.
                video.setVideoPath(mData.getVideoUrl());
                video.seekTo(lastPosition);
                video.start();
                break;
            // The two tabs swap the comment list with the description WebView.
            case R.id.live_comment:
                liveComment.setSelected(true);
                liveDes.setSelected(false);
                rec.setVisibility(View.VISIBLE);
                mWeb.setVisibility(View.GONE);
                break;
            case R.id.live_des:
                liveComment.setSelected(false);
                liveDes.setSelected(true);
                rec.setVisibility(View.GONE);
                mWeb.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.video_pause:
                if (video != null && video.isPlaying()) {
                    video.pause();
                    play.setVisibility(View.VISIBLE);
                    videoPause.setVisibility(View.GONE);
                }
                break;
            case R.id.play:
                if (video != null && !video.isPlaying()) {
                    play.setVisibility(View.GONE);
                    video.start();
                }
                break;
            case R.id.sure:
                String commentText = input.getText().toString().trim();
                // \s* matches any run of whitespace, so every space, tab and line break is
                // removed, even inside the text, e.g. "hi there" becomes "hithere".
                Pattern p = Pattern.compile("\\s*|\t|\r|\n+");
                Matcher m = p.matcher(commentText);
                commentText = m.replaceAll("");
                if (TextUtils.isEmpty(commentText)) {
                    MyApplication.show("请输入评论内容");
                    return;
                }
                // The 60-character limit is checked after whitespace removal, so spaces do not
                // count toward it.
                if (commentText.length() > 60) {
                    MyApplication.show("评论内容过长，请限制在60个字符以内");
                    return;
                }
                if (UserManager.isLoginOr2login()) {
                    comment(commentText);
                }
                break;
            case R.id.gift:
                // Requires a login before checking whether this item accepts gifts.
                if (UserManager.isLoginOr2login()) {
                    if (mData.getIsGift() == 1) {
                        showGift();
                    } else {
                        MyApplication.show("该内容不支持打赏");
                    }
                }

                break;
            case R.id.menu_full:
                change();
                break;
            default:
                break;

        }
    }

    /**
     * True when the event coordinates fall strictly inside the on-screen bounds of any given view;
     * points on an edge do not count.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) return false;
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;

    }

    /**
     * True only when the view is an EditText whose id is among ids; a null view fails the
     * instanceof check and gives false.
     */
    public boolean isFocusEditText(View view, int... ids) {
        if (view instanceof EditText) {
            EditText tmp_et = (EditText) view;
            for (int id : ids
            ) {
                if (tmp_et.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears focus on the view if its id is listed; nothing happens for a null view or an empty id
     * list.
     */
    public void clearViewFocus(View view, int... ids) {
        if (view == null || ids == null || ids.length <= 0) {
            return;
        }
        for (int id : ids) {
            if (view.getId() == id) {
                view.clearFocus();
                return;
            }
        }
    }

    /**
     * In portrait, a press outside the send, gift and input views hides the keyboard and clears
     * focus from the comment input. The event is still dispatched normally in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT
                && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View[] filterViewByIds = filterViewByIds();//拿到不需要处理的view
            if (isTouchView(filterViewByIds, ev)) {//判断用户触摸点是否在指定的view范围，如果在，则执行super.dispatchTouchEvent(ev)
                return super.dispatchTouchEvent(ev);
            }
            int[] ids = hideSoftByEditViewIds();//拿到需要隐藏软键盘的view的id
            if (ids == null || ids.length == 0)
                return super.dispatchTouchEvent(ev);
            View view = getCurrentFocus();
            if (isFocusEditText(view, ids)) {//判断当前焦点是否在editText上，如果在，则隐藏软键盘并清空焦点

                KeyBoardUtils.hide(this);
                clearViewFocus(view, ids);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Views whose touches must not dismiss the keyboard, so taps on send or gift still work while
     * typing.
     */
    public View[] filterViewByIds() {
        return new View[]{sure, gift, input};
    }

    /**
     * Applies AutoSize's global density adaptation before every resource lookup, so sizes read
     * here stay consistent with the adapted layout.
     */
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    /**
     * Ids of inputs whose focus causes the keyboard to be hidden on an outside touch.
     */
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

}
