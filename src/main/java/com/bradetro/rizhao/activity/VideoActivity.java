/*
 * Plays the video file passed as the screen's argument in a VideoView with standard media
 * controls, and starts playback as soon as the player is prepared. The back icon acts like the
 * system back button.
 */
package com.bradetro.rizhao.activity;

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
    protected void initData() {
        super.initData();
        MediaController mediaController = new MediaController(mActivity);
        video.setMediaController(mediaController);
        video.setVideoPath(mData.getAbsolutePath());
        // VideoView does not play on its own after loading; this listener starts playback once
        // preparation finishes.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }
}
