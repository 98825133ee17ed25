/*
 * Plays a live TV stream whose address comes from a network request, with a control overlay that a
 * tap toggles and a switch between portrait and fullscreen landscape. onCreate sizes the VideoView
 * and wires its touch, prepared, error and info listeners. initData lays out the views for the
 * current orientation, adds the playbill and comment fragments once in portrait, and requests the
 * stream address if nothing is playing; onConfigurationChanged calls it again after resizing the
 * window and video. getRealLink hands the returned address to the VideoView, whose prepared
 * callback resizes the view to the stream's real aspect ratio and starts playback, while a
 * playback error calls getRealLink again.
 */
package cn.selnoza.rzrb.activity;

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

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.RealNet;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.fragment.CommentFragment;
import cn.selnoza.rzrb.fragment.PlaybillFragment;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * mData, a TVBean, supplies the link URL sent to getRealLink and is handed to both bottom
 * fragments.
 */
public class TvPlayActivity extends BaseActivity<TVBean> {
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
     * Read from the resources in initData, and compared in change and onBackPressed, so it holds
     * the orientation of the layout last applied rather than the one just requested.
     */
    private int mCurrentOrientation;
    /**
     * Set from each configuration delivered to onConfigurationChanged, which switches on it.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Width divided by height, starting at 16:9 so the view can be sized before the stream reports
     * its dimensions; onPrepared replaces it with the real ratio.
     */
    public double videoRatio = 1.778;

    public PlaybillFragment playbillFragment;
    public CommentFragment fragment;
    /**
     * Stays null until portrait initData adds the fragments, so it both keeps them from being
     * added twice and guards the tab switching in onViewClicked.
     */
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTop("视听详情");

        // Initial size: full screen width and a height from the default ratio, e.g. 1080 / 1.778 =
        // 607.4, cast to 607.
        ViewGroup.LayoutParams params = video.getLayoutParams();
        params.width = UIUtils.getWidth(mActivity);
        params.height = (int) (params.width / videoRatio);
        video.setLayoutParams(params);

        video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the down event toggles the overlay, and returning false leaves the event to
                // the VideoView's own handling. Each reveal schedules a hide four seconds later.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (videoHandle.getVisibility() == View.VISIBLE) {
                        videoHandle.setVisibility(View.GONE);
                    } else {
                        videoHandle.setVisibility(View.VISIBLE);
                        video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The binding's unbind sets videoHandle to null, so a delayed task
                                // that runs after that checks it before use.
                                if (videoHandle != null)
                                    videoHandle.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                }
                return false;
            }
        });

        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Real ratio of the stream, e.g. 1280x720 gives 1.778 and 720x1280 gives 0.5625.
                videoRatio = (1.0 * mediaPlayer.getVideoWidth()) / mediaPlayer.getVideoHeight();
                // Wide or square video fills the screen width. Tall video keeps the 16:9 box
                // height and narrows the width: on a 1080-wide screen the height is 607 and the
                // width 607 * 0.5625 = 341.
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
                // Once prepared, the spinner and overlay are hidden and playback starts without
                // user action.
                pro.setVisibility(View.GONE);
                videoHandle.setVisibility(View.GONE);
                mediaPlayer.start();
            }
        });

        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Resolves the stream again and keeps the spinner up.
                pro.setVisibility(View.VISIBLE);
                // Returning true tells the player the error was handled.
                if (video != null) {
                    getRealLink();
                }
                return true;
            }
        });


        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                // Buffering start shows the overlay and spinner; buffering end hides the spinner
                // at once and the overlay three seconds later.
                if (i == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    videoHandle.setVisibility(View.VISIBLE);
                    pro.setVisibility(View.VISIBLE);
                } else if (i == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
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

        // The orientation is read here instead of being passed in, because this method also runs
        // at the end of onConfigurationChanged.
        mCurrentOrientation = getResources().getConfiguration().orientation;

        // In landscape the title and scroll area are hidden so only the video shows. In portrait
        // the back arrow is INVISIBLE rather than GONE, so it keeps its space in the layout.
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
            // Both fragments go into the same container in one transaction, and only on the first
            // portrait pass; the performClick below routes through onViewClicked so the playbill
            // shows and the comments are hidden.
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                playbillFragment = new PlaybillFragment();
                playbillFragment.setData(mData);
                transaction.add(R.id.bottom_contain, playbillFragment);

                fragment = new CommentFragment();
                fragment.setData(mData);
                transaction.add(R.id.bottom_contain, fragment);
                transaction.commitAllowingStateLoss();
            }
            playbill.performClick();
        }

        // The stream is fetched only when nothing is playing, so rotating during playback does not
        // restart it.
        if (video != null && !video.isPlaying()) {
            getRealLink();
        }
    }

    /**
     * Posts the item's link URL with empty start and end times. On success the reply is parsed as
     * NetBean<RealNet>, the returned URL becomes the video path and the spinner shows until
     * onPrepared. A reply without info changes nothing, and a failed request only shows a toast.
     */
    private void getRealLink() {
        Map<String, String> params = new HashMap<>();
        params.put("url", mData.getLinkUrl());
        params.put("startTime", "");
        params.put("endTime", "");
        HttpUtls.getInstance(mActivity).post("http://news.example/app/frontAPI/achieveRealLiveAddress", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<RealNet> netBean = new Gson().fromJson(response, new TypeToken<NetBean<RealNet>>() {
                }.getType());
                if (netBean != null) {
                    RealNet net = netBean.getInfo();
                    if (net != null) {
                        video.setVideoPath(net.getUrl());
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
    public View[] filterViewByIds() {
        return new View[]{
                mine_scroll,
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.reply
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_play;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming restarts the video whenever it is not playing.
        if (video != null && !video.isPlaying()) {
            video.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video is paused, and the overlay then shows the play icon instead of the
        // spinner.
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
        super.onDestroy();
        // Null-checked because the binding may already have cleared the field.
        if (video != null)
            video.stopPlayback();
    }

    @OnClick({R.id.back, R.id.menu_full, R.id.play, R.id.video_pause, R.id.playbill, R.id.fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu_full:
                change();
                break;
            // Disabling the chosen tab marks it as current and stops repeat clicks, and one
            // fragment is shown while the other is hidden. Before the portrait pass has added the
            // fragments, fragmentManager is null and only the tab states change.
            case R.id.playbill:
                playbill.setEnabled(false);
                fans.setEnabled(true);
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.show(playbillFragment);
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case R.id.fans:
                playbill.setEnabled(true);
                fans.setEnabled(false);
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(playbillFragment);
                    transaction.show(fragment);
                    transaction.commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * Requests the orientation opposite to mCurrentOrientation. The views are rearranged only when
     * the new configuration reaches onConfigurationChanged.
     */
    public void change() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置全屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//取消全屏
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        orientation = configuration.orientation;
        // Landscape swaps the not-fullscreen flag for fullscreen and paints the navigation bar
        // black, a call that needs Lollipop or later. The video then takes the screen height, e.g.
        // 1080 * 1.778 = 1920 wide.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //调整为横屏
                getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                back.setVisibility(View.VISIBLE);
                if (video != null) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    params.height = UIUtils.getHeight(mActivity);
                    params.width = (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }
                parent.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //调整为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                back.setVisibility(View.INVISIBLE);
                if (video != null) {
                    ViewGroup.LayoutParams params = video.getLayoutParams();
                    // Portrait sizing follows onPrepared: wide video fills the width, and tall
                    // video keeps the 16:9 box height with width = height * ratio.
                    params.height = (int) (UIUtils.getWidth(mActivity) / (videoRatio >= 1.0 ? videoRatio : 1.778));
                    params.width = videoRatio >= 1.0 ? UIUtils.getWidth(mActivity) : (int) (params.height * videoRatio);
                    video.setLayoutParams(params);
                }
                parent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
        // Applies the visibility rules and updates mCurrentOrientation. Because a playing video is
        // not fetched again, rotation continues the same stream.
        initData();
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    /**
     * Back in landscape returns to portrait instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT)
            super.onBackPressed();
        else
            change();
    }
}
