/*
 * The surface callbacks drive the player. Creation resets it and prepares it asynchronously; a
 * size or format change pauses it and tells the controller; destruction saves the position and
 * stops it. The position field carries that resume point into the next onPrepared, which seeks
 * there, notifies the controller and starts a thread that reports progress. Each controller call
 * is skipped when no controller is set.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Plays mVideoPath through a caller-supplied MediaPlayer, restarting each time the surface is
 * created and reporting progress to the controller.
 */
public class VideoPlaySurface extends SurfaceView {

	public SurfaceHolder holder;// 用于显示图片和视频等
	private MediaPlayer mMediaPlayer;// 用于播放视频
	public String mVideoPath;// 指定要播放的视频的路径
	/**
	 * Resume point in milliseconds. If the surface is destroyed at 42000, position becomes 42000,
	 * and the next onPrepared seeks to 42000 and sets it back to 0.
	 */
	private int position;
	private VideoPlayController controller;
	private Thread processThread;//播放进度更新线程
	public VideoPlayController getController() {
		return controller;
	}

	public void setController(VideoPlayController controller) {
		this.controller = controller;
	}

    /**
     * This constructor sets no player, path or holder, so only the three-argument constructor
     * prepares the view for playback.
     */
    public VideoPlaySurface(Context context) {
        super(context);
    }

    public VideoPlaySurface(Context context, MediaPlayer player, String path) {
        super(context);
        // get mediaplayer
        mMediaPlayer = player;
        mVideoPath = path;
        holder = this.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // play() resets the player, so each new surface starts over. onPrepared then restores
                // the position saved in surfaceDestroyed.
                play();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format,
                    int width, int height) {
                // onChange is sent on every surface change, whether or not the player was playing
                // and gets paused.
                if(controller!=null)//页面改变停止ui
                	controller.onChange();
				if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
					mMediaPlayer.pause();
					if(controller!=null)//页面改变停止ui
						controller.onPause();
				}
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    position = mMediaPlayer.getCurrentPosition();
                    mMediaPlayer.stop();
                }
            }

        });
    }

    /** 播放视频 **/
    private void play() {
        try {
            // Any exception during setup, such as a bad data source, is printed, and no controller
            // callback follows.
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置要播放的音频类型
            mMediaPlayer.setDisplay(holder);// 指定显示的SurfaceHolder
            mMediaPlayer.setDataSource(mVideoPath);// 设置播放视频的路径
            mMediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer player) {
							if(controller!=null)
								controller.onFinished(player);
                        }
                    });
            mMediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer player) {
                            // Playback is not started here; the prepared player is passed to
                            // controller.onPrepared.
                            if (position >= 0 && mVideoPath != null) {
                                player.seekTo(position);
                                position = 0;
                            }
							if(controller!=null)
								controller.onPrepared(player);
                            generateTime();
                        }
                    });
            mMediaPlayer.prepareAsync();// 准备/缓冲
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 生成播放进度
     */
    private void generateTime(){
    	// The interrupted thread ends at its next sleep, so after a new preparation only one
    	// thread is left reporting.
    	if(processThread!=null)
    		processThread.interrupt();
    	processThread=new Thread(new Runnable() {
			
			@Override
			public void run() {
				int last=position;
				while(true){
					// This loop runs on the worker thread, so onProcess is called off the UI
					// thread, at most every 100 ms and only when the position has changed.
					if(last!=mMediaPlayer.getCurrentPosition()){
						// Tracked locally so the saved resume position is left untouched.
						last=mMediaPlayer.getCurrentPosition();
						if(controller!=null)
							controller.onProcess(last);
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
    	processThread.start();
    }
    /**
     * 设置播放回调
     */
   public interface VideoPlayController{
    	void onProcess(long time);
    	void onFinished(MediaPlayer player);
    	void onPrepared(MediaPlayer player);
		void onPause();
		void onChange();
    }
}
