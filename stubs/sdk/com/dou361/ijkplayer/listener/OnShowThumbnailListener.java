// Stand-in for the dou361 ijkplayer library (not served): lets the app fill the player's thumbnail image.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
