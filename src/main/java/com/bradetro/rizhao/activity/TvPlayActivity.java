/*
 * Plays a live TV stream in a VideoView and, in portrait, shows a playbill and a comment list
 * below it. The stream address is not played directly: getRealLink posts the item's link to a
 * server, and the returned URL goes to the VideoView, whose prepared callback sizes the view and
 * starts playback. Playback errors run getRealLink again. change requests a rotation, and
 * onConfigurationChanged resizes the video, switches the fullscreen flags and calls initData
 * again, so initData must tolerate repeated calls. The fragments are created once and then
 * switched by show and hide.
 */
package com.bradetro.rizhao.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.RealNet;
import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.fragment.CommentFragment;
import com.bradetro.rizhao.fragment.PlaybillFragment;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

public class TvPlayActivity extends BaseActivity<TVBean> {


    /**
     * Set on each configuration change, while mCurrentOrientation is the value that the rotate and
     * back logic read.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.title)
    View title;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.menu_full)
    ImageView menuFull;
    @BindView(R.id.menu_parent)
    FrameLayout menuParent;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.video_pause)
    ImageView videoPause;
    @BindView(R.id.error_handle)
    ImageView errorHandle;
    @BindView(R.id.pro)
    ProgressBar pro;
    @BindView(R.id.video_time1)
    TextView videoTime1;
    @BindView(R.id.video_seek)
    AppCompatSeekBar videoSeek;
    @BindView(R.id.video_time2)
    TextView videoTime2;
    @BindView(R.id.video_bottom)
    LinearLayout videoBottom;
    @BindView(R.id.video_handle)
    ConstraintLayout videoHandle;
    @BindView(R.id.mine_scroll)
    View mine_scroll;
    @BindView(R.id.playbill)
    View playbill;
    @BindView(R.id.fans)
    View fans;
    @BindView(R.id.bottom_contain)
    FrameLayout bContainer;
    /**
     * Width divided by height of the video. The 16:9 default of 1.778 sizes the view before a
     * stream is prepared, and onPrepared replaces it with the stream's real ratio.
     */
    public double videoRatio = 1.778;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTop("视听详情");
        // Before any stream is known, the view spans the width from UIUtils.getWidth at 16:9. For
        // a width of 1080 the height is (int)(1080 / 1.778) = 607.
        ViewGroup.LayoutParams params = video.getLayoutParams();
        params.width = UIUtils.getWidth(mActivity);
        params.height = (int) (params.width / videoRatio);
        video.setLayoutParams(params);
        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN toggles the control overlay, and returning false below leaves
                // the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (videoHandle.getVisibility() == View.VISIBLE) {
                        videoHandle.setVisibility(View.GONE);
                    } else {
                        videoHandle.setVisibility(View.VISIBLE);
                        // Each time the overlay is shown, a hide is queued for 4 seconds later.
                        // The task checks for null because unbind clears this field.
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoHandle != null)
                                    videoHandle.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                }


                return false;
            }
        });
        //视频画面比例
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoRatio = mp.getVideoWidth() * 1.0 / mp.getVideoHeight();
                // Wide or square video fills the width. Taller video keeps the 16:9 height and
                // narrows instead: at a ratio of 0.5625 (720x1280) and a width of 1080, the height
                // is 607 and the width is (int)(607 * 0.5625) = 341.
                if (videoRatio >= 1.0) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.width = UIUtils.getWidth(mActivity);
                    params.height = (int) (params.width / videoRatio);
                    video.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.height = (int) (UIUtils.getWidth(mActivity) / 1.778);
                    params.width = (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }
                // Playback starts only here, once the path set by getRealLink is prepared. The
                // spinner and the overlay are cleared first.
                pro.setVisibility(View.GONE);
                videoHandle.setVisibility(View.GONE);
                mp.start();
            }
        });
        //视频播放出错
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The link is resolved again through getRealLink, and onPrepared restarts
                // playback. Returning true marks the error as handled, so VideoView's own error
                // handling does not run.
                pro.setVisibility(View.VISIBLE);
                if (video != null) {
                    getRealLink();
                }
                return true;
            }
        });
        //缓冲
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // When buffering starts, the overlay shows with the spinner. When buffering ends,
                // the spinner hides at once and the overlay hides 3 seconds later. Every info
                // event is reported as handled.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    videoHandle.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    pro.setVisibility(View.GONE);
                    videoHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoHandle != null)
                                videoHandle.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The orientation is read from the resources, so after a rotation it matches the new
        // configuration.
        mCurrentOrientation = getResources().getConfiguration().orientation;
        // Landscape hides the title, the lower section and the control buttons, and shows the back
        // button for leaving fullscreen.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            back.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            mine_scroll.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            videoPause.setVisibility(View.GONE);
            errorHandle.setVisibility(View.GONE);
            videoBottom.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.INVISIBLE);
            title.setVisibility(View.VISIBLE);
            mine_scroll.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
            videoPause.setVisibility(View.GONE);
            errorHandle.setVisibility(View.GONE);
            videoBottom.setVisibility(View.GONE);
            // The fragments are added only on the first portrait pass, and later calls, including
            // those from onConfigurationChanged, reuse them. If the screen starts in landscape,
            // fragmentManager stays null until the first portrait pass, so until then the tab
            // clicks skip the fragment switch.
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                playbillFragment = new PlaybillFragment();
                playbillFragment.setData(mData);
                transaction.add(R.id.bottom_contain,playbillFragment);
                fragment = new CommentFragment();
                fragment.setData(mData);
                transaction.add(R.id.bottom_contain,fragment);
                // commitAllowingStateLoss lets the transaction go through even if the activity's
                // state has already been saved.
                transaction.commitAllowingStateLoss();
            }
            // Selecting the playbill tab on every portrait pass keeps the playbill visible and the
            // comments hidden.
            playbill.performClick();
        }
        // A new address is fetched only when nothing is playing, so a rotation during playback
        // keeps the current stream.
        if (video != null && !video.isPlaying()) {
            getRealLink();
        }
    }

    /**
     * Asks the server for the playable address of mData's link, with empty start and end times.
     * The response is parsed as NetBean<RealNet>. When both the bean and its info are present, the
     * URL becomes the VideoView's path and the spinner shows until onPrepared starts playback. A
     * null bean or info leaves the video unchanged and shows no message, while a failed request
     * shows a toast.
     */
    private void getRealLink() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", mData.getLinkUrl());
        params.put("startTime", "");
        params.put("endTime", "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/achieveRealLiveAddress", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<RealNet> bean = new Gson().fromJson(json, new TypeToken<NetBean<RealNet>>() {
                }.getType());
                if (bean != null) {
                    RealNet info = bean.getInfo();
                    if (info != null) {
                        video.setVideoPath(info.getUrl());
                        pro.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show("获取直播失败");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (video != null && !video.isPlaying()) {
            video.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing leaves the overlay up with the play button showing, so the paused state is
        // visible on return.
        if (video != null && video.isPlaying()) {
            video.pause();
            videoHandle.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            videoPause.setVisibility(View.GONE);
            pro.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the media player. video is checked first because unbind sets it to
        // null.
        super.onDestroy();
        if (video != null)
            video.stopPlayback();
    }

    @OnClick({R.id.back, R.id.menu_full, R.id.play, R.id.video_pause,R.id.playbill,R.id.fans})
    public void onViewClicked(View view) {
        // The playbill and fans cases act as tabs: the chosen view is disabled, the other is
        // enabled, and the matching fragment is shown while the other is hidden. Both cases need
        // fragmentManager, which exists only after a portrait pass of initData.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.fans:
                playbill.setEnabled(true);
                fans.setEnabled(false);
                if(fragmentManager!=null){
                    FragmentTransaction transaction=fragmentManager.beginTransaction();
                    transaction.hide(playbillFragment);
                    transaction.show(fragment);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case R.id.menu_full:
                change();
                break;
            case R.id.playbill:
                playbill.setEnabled(false);
                fans.setEnabled(true);
                if(fragmentManager!=null){
                    FragmentTransaction transaction=fragmentManager.beginTransaction();
                    transaction.show(playbillFragment);
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Only requests the opposite of mCurrentOrientation. The visible changes follow from the
     * resulting configuration change.
     */
    public void change() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The last orientation read by initData, which change and onBackPressed use to decide what to
     * do.
     */
    private int mCurrentOrientation;

    @Override
    public void onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving the activity.
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            change();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.orientation = newConfig.orientation;
        // Only portrait and landscape are handled. Any other value skips the layout changes but
        // still reaches initData.
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                back.setVisibility(View.INVISIBLE);
                if (video != null) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    // Portrait uses the same sizing as onPrepared. For example, a ratio of 0.5625
                    // on a width of 1080 gives a height of 607 and a width of 341.
                    params.height = (int) (UIUtils.getWidth(mActivity) / (videoRatio >= 1.0 ? videoRatio : 1.778));
                    params.width = videoRatio >= 1.0 ? UIUtils.getWidth(mActivity) : (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }
                parent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                back.setVisibility(View.VISIBLE);
                if (video != null) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    // Landscape fills the height from UIUtils.getHeight and scales the width by
                    // the ratio. A height of 1080 at 1.778 gives a width of (int)(1080 * 1.778) =
                    // 1920.
                    params.height = UIUtils.getHeight(mActivity);
                    params.width = (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }
                parent.setBackgroundColor(getResources().getColor(R.color.black));
                break;
        }
        // initData applies the visibility for the new orientation again and fetches a stream if
        // none is playing.
        initData();
    }

    /**
     * Comment list fragment, created together with the playbill on the first portrait initData and
     * shown by the fans tab.
     */
    public CommentFragment fragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_play;
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mine_scroll};
    }
    /**
     * Set once in initData. While it is null, the fragments have not been added yet.
     */
    public FragmentManager fragmentManager;
    public PlaybillFragment playbillFragment;
}
