/*
 * Plays a fixed live stream in an ijkplayer PlayerView. The player is configured once in initData
 * with a title, no menu, no fullscreen button, no bottom bar and touch enabled, then started. Its
 * cover image is loaded by Glide only when the player asks for the thumbnail. The activity pauses
 * the player in onPause and releases it in onDestroy.
 */
package com.bradetro.rizhao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.selnoza.rzrb.R;

import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;

public class IjkPlayActivity extends BaseActivity {

    private PlayerView player;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ijk_play;
    }


    @Override
    protected void initData() {
        super.initData();
        // Every setter returns the player, so the chain configures it and startPlay comes last,
        // after the source is set.
        player = new PlayerView(this)
                .setTitle("直播")//标题
                .setScaleType(0)//全屏拉伸或者其它
                .hideMenu(true)
                .forbidTouch(false)//不屏蔽触摸
                .hideFullscreen(true)
                .hideBottonBar(true)
                .showThumbnail(new OnShowThumbnailListener() {//加载封面图
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        Glide.with(IjkPlayActivity.this)
                                .load("http://pic2.nipic.com/20090413/406638_125424003_2.jpg")
                                .into(ivThumbnail);
                    }
                })
                .setPlaySource("http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8")//请求地址
                .startPlay();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // player is assigned in initData, so this and onPause depend on initData having run first.
        player.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pausePlay();
    }
}
