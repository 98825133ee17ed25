/*
 * Plays a fixed live stream in a PlayerView that initData builds and starts. The player's
 * thumbnail image is loaded with Glide. onPause pauses playback and onDestroy calls the player's
 * onDestroy. Both lifecycle methods use the player field, so they rely on initData having assigned
 * it.
 */
package cn.selnoza.rzrb.activity;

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
        super. onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The chained calls set up the player in a single expression: title, scale type, hidden
        // menu, fullscreen button and bottom bar, touch left enabled, a thumbnail callback and the
        // play source. startPlay comes last.
        player = new PlayerView(this)
                .setTitle("直播")
                .setScaleType(0)
                .hideMenu(true)
                .forbidTouch(false)
                .hideFullscreen(true)
                .hideBottonBar(true)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        Glide.with(IjkPlayActivity.this)
                                .load("http://pic2.nipic.com/20090413/406638_125424003_2.jpg")
                                .into(ivThumbnail);
                    }
                })
                .setPlaySource("http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8")
                .startPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the base class's own teardown.
        player.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pausePlay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ijk_play;
    }
}
