/*
 * Plays one live stream and its chat. initData wires the VideoView callbacks and the chat list,
 * then shows the passed LiveBean or fetches the live list to find one. Once mData is set, show
 * fills the title line, loads the description page, starts playback, records a view and reloads
 * the chat from page 0. Posting a comment also reloads the chat from the start. Play, retry and
 * send do nothing while mData is null, and back leaves landscape before it closes the screen.
 */
package cn.selnoza.rzrb.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.adapter.LiveCommentdapter;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.bean.LiveCommentBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Video live room. LiveFragment starts it without extras, so it opens the current video live
 * (the first flag-1 entry of the live list) unless a LiveBean is passed under "data". The
 * video plays in the VideoView; below it the chat (with a comment box) and the description page
 * are switched by their two tabs.
 */
public class LivePlay3Activity extends BaseActivity<LiveBean> {
    View errorHandle;
    ImageView gift;
    LinearLayout handle;
    EditText input;
    TextView liveComment;
    TextView liveDes;
    WebView mWeb;
    LinearLayout menu;
    ImageView menuFull;
    View menuParent;
    ConsecutiveScrollerLayout mineScroll;
    ImageView play;
    ProgressBar pro;
    RecyclerView rec;
    TextView sure;
    VideoView video;
    TextView watchInfo;
    /**
     * Chat entries shown by the adapter; loadComments adds only entries not already present.
     */
    private ArrayList<LiveCommentBean> dataList;
    private LiveCommentdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play3;
    }

    @Override
    protected void initData() {
        super.initData();
        // The gift button and the error overlay start hidden; the overlay comes back when playback
        // fails.
        gift.setVisibility(View.GONE);
        errorHandle.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        adapter = new LiveCommentdapter(dataList, new AdapterListenerImp<LiveCommentBean>());
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.setAdapter(adapter);
        mWeb.setWebViewClient(new WebViewClient());
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once the stream is ready, the spinner goes and the play button shows its playing
                // state.
                pro.setVisibility(View.GONE);
                play.setSelected(true);
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pro.setVisibility(View.GONE);
                errorHandle.setVisibility(View.VISIBLE);
                // Returning true marks the error as handled, and the retry overlay takes its
                // place.
                return true;
            }
        });
        // The chat tab is selected first.
        showTab(true);
        if (mData != null)
            show();
        else
            loadLive();
    }

    private void loadLive() {
        HashMap<String, String> map = new HashMap<>();
        // Only the first page of the live list is searched.
        map.put("page", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/api/frontAPI/achieveLiveList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<LiveBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<LiveBean>>>() {
                }.getType());
                // The loop stops at the first flag-1 entry. If there is none, a notice is shown
                // and mData stays null, which keeps play, retry and send inert.
                for (LiveBean live : bean.getInfo()) {
                    if (live.getFlag() == 1) {
                        mData = live;
                        show();
                        return;
                    }
                }
                MyApplication.show("暂无直播");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    private void show() {
        // A title T with readNum 120 gives "T  120" followed by the viewer-count suffix.
        watchInfo.setText(mData.getTitle() + "  " + mData.getReadNum() + "人观看");
        // The description page loads only when a content URL is set.
        if (!TextUtils.isEmpty(mData.getContentUrl()))
            mWeb.loadUrl(mData.getContentUrl());
        startPlay();
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId", mData.getLiveId());
        // The view-count post ignores its reply, relying on the callback's defaults.
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/readLive", map, new HttpUtls.RealCallback() {
        });
        // Reset before loading so the first chat page replaces any earlier chat.
        curPager = 0;
        dataList.clear();
        loadComments();
    }

    private void startPlay() {
        // Also used by the retry overlay: it hides the overlay, shows the spinner and reopens the
        // stream from its URL.
        errorHandle.setVisibility(View.GONE);
        pro.setVisibility(View.VISIBLE);
        video.setVideoURI(Uri.parse(mData.getVideoUrl()));
        video.start();
    }

    private void loadComments() {
        HashMap<String, String> map = new HashMap<>();
        map.put("liveId", mData.getLiveId());
        // The page comes from curPager, which show and comment reset to 0 before calling here.
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveLiveChatList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<LiveCommentBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<LiveCommentBean>>>() {
                }.getType());
                List<LiveCommentBean> list = bean.getInfo();
                // contains relies on LiveCommentBean's equals to skip entries already in the list.
                for (LiveCommentBean item : list) {
                    if (!dataList.contains(item))
                        dataList.add(item);
                }
                adapter.notifyDataSetChanged();
                // curPager advances only after a non-empty page; in this activity loadComments is
                // called only from show and comment, each time after resetting to page 0.
                if (!list.isEmpty())
                    curPager++;
            }
        });
    }

    private void comment(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("liveId", mData.getLiveId());
        map.put("content", text);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/commentLive", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // After a successful post, the box is cleared and the chat reloads from page 0 so
                // the new comment can appear.
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功");
                curPager = 0;
                dataList.clear();
                loadComments();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * true shows the chat with its input row, false the description page.
     */
    private void showTab(boolean chat) {
        liveComment.setSelected(chat);
        liveDes.setSelected(!chat);
        rec.setVisibility(chat ? View.VISIBLE : View.GONE);
        handle.setVisibility(chat ? View.VISIBLE : View.GONE);
        mWeb.setVisibility(chat ? View.GONE : View.VISIBLE);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.video:
                // Tapping the video toggles the control bar.
                menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.play:
                // Resume only once a live has been loaded; before mData is set there is no stream.
                if (video.isPlaying()) {
                    video.pause();
                    play.setSelected(false);
                } else if (mData != null) {
                    video.start();
                    play.setSelected(true);
                }
                break;
            case R.id.error_handle:
                if (mData != null)
                    startPlay();
                break;
            case R.id.menu_full:
                // Landscape goes to portrait; any other orientation goes to landscape.
                setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.live_comment:
                showTab(true);
                break;
            case R.id.live_des:
                showTab(false);
                break;
            case R.id.sure:
                String text = input.getText().toString().trim();
                // Nothing is sent when no live is loaded or only whitespace was typed, since trim
                // turns "  " into an empty string.
                if (mData == null || TextUtils.isEmpty(text))
                    return;
                if (UserManager.isLoginOr2login())
                    comment(text);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from landscape returns to portrait instead of closing the screen.
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Playback stops and the web view is destroyed before super; the null checks guard
        // teardown when a view was not set.
        if (video != null)
            video.stopPlayback();
        if (mWeb != null)
            mWeb.destroy();
        super.onDestroy();
    }
}
