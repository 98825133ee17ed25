/*
 * Plays the local video file passed as mData in a VideoView with standard media controls, and
 * starts playback as soon as the player is prepared. The back icon leaves through onBackPressed.
 */
package cn.selnoza.rzrb.activity;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import java.io.File;

public class VideoActivity extends BaseActivity<File> {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.video)
    VideoView video;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        super.initData();
        video.setMediaController(new MediaController(mActivity));
        video.setVideoPath(mData.getAbsolutePath());
        // VideoView prepares the source asynchronously, so start() is called from onPrepared, once
        // the player is ready.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();  //启动
            }
        });
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
