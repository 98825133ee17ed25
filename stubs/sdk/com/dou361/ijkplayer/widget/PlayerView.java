// Stand-in for the dou361 ijkplayer PlayerView (not served): puts an android.widget.VideoView with a thumbnail
// over it at the top of the activity's content and plays the source there. It has no title, menu, bars or
// fullscreen button, so the setters for those change nothing.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

/**
 * Builds its own player, a VideoView under a thumbnail, and adds it to the activity's content at
 * width × 9 / 16 high (1080 px gives 607), unlike the library's PlayerView, which drives a player
 * layout the app includes.
 */
public class PlayerView {

    private final VideoView video;
    private final ImageView thumbnail;

    public PlayerView(Activity activity) {
        FrameLayout box = new FrameLayout(activity);
        video = new VideoView(activity);
        thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        box.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().widthPixels * 9 / 16));
        video.setOnPreparedListener(mp -> thumbnail.setVisibility(View.GONE));
    }

    public PlayerView setTitle(String title) {
        return this;
    }

    public PlayerView setScaleType(int type) {
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        return this;
    }

    public PlayerView hideFullscreen(boolean hide) {
        return this;
    }

    public PlayerView hideBottonBar(boolean hide) {
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        listener.onShowThumbnail(thumbnail);
        return this;
    }

    public PlayerView setPlaySource(String url) {
        video.setVideoURI(Uri.parse(url));
        return this;
    }

    public PlayerView startPlay() {
        video.start();
        return this;
    }

    public void pausePlay() {
        video.pause();
    }

    public void onDestroy() {
        video.stopPlayback();
    }
}
