/*
 * Cycles a list of strings through a TextSwitcher one line at a time, sliding each new line up
 * from below. setTextStyle and setAnimTime set up the views and animations. setTextStillTime
 * builds the Handler that runs the cycle, so it must be called before startAutoScroll or
 * stopAutoScroll. The scroll loop and the click listeners share currentId, so a tap reports the
 * index of the line on screen.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

import java.util.ArrayList;

/**
 * 垂直滑动TEXT，可以用于新闻上下滑动报道
 * 
 */
public class VerticalTextView extends TextSwitcher implements ViewFactory {
	/**
	 * Item count saved at the last setTextList or stopAutoScroll; getOldNum returns it.
	 */
	private int oldNum = 0;
	private float mTextSize = 17;
	private int mPadding = 0;
	private int textColor = Color.BLACK;
	private static final int FLAG_START_AUTO_SCROLL = 0;
	private static final int FLAG_STOP_AUTO_SCROLL = 1;
	private Handler handler;
	private ArrayList<String> textList;
	private Context mContext;
	/**
	 * Goes up by one for each line shown and is taken modulo the list size when read. -1 means no
	 * line has been shown yet, and the click listener then reports nothing.
	 */
	private int currentId = -1;
	/**
	 * Has three states: null before any start or stop and after resetScrolling, true after
	 * startAutoScroll, and false after stopAutoScroll.
	 */
	private Boolean scrolling;

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		textList = new ArrayList<String>();
	}
	public void setTextStyle(float txtSize,int padding,int color){
		mTextSize=txtSize;
		mPadding=padding;
		textColor=color;
	}
	public VerticalTextView(Context context) {
		this(context, null);
		mContext = context;
	}

	/**
	 * 设置动画时长
	 * 
	 * @param duration
	 */
	public void setAnimTime(long duration) {
		// setFactory is called here, so this must run before any text is shown. makeView reads
		// mTextSize, mPadding and textColor at that moment, so setTextStyle(float,int,int) has to come
		// first.
		if (getChildCount() == 0) {
			setFactory(this);
		}
		// The duration also sets the slide distance in pixels: setAnimTime(300) moves new text up
		// from 300 px below and pushes old text 300 px up, each over 300 ms.
		TranslateAnimation customAnimationIn = new TranslateAnimation(
				0f, 0f, duration, 0f);

		customAnimationIn.setDuration(duration);
		customAnimationIn.setInterpolator(new AccelerateInterpolator());
		TranslateAnimation customAnimationOut = new TranslateAnimation(
				0f, 0f, 0f, -duration);

		customAnimationOut.setDuration(duration);
		customAnimationOut.setInterpolator(new AccelerateInterpolator());
		this.setInAnimation(customAnimationIn);
		this.setOutAnimation(customAnimationOut);
	}

	/**
	 * 设置文字停留时间
	 * 
	 * @param time
	 */
	public void setTextStillTime(final long time) {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case FLAG_START_AUTO_SCROLL:
					// With three items, currentId goes -1, 0, 1, 2, 3 and shows items 0, 1, 2, 0.
					// An empty list shows nothing, but the loop keeps rescheduling.
					if (textList.size() > 0) {
						currentId++;
						setText(textList.get((currentId) % textList.size()));
					}
					handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL,
							time);
					break;
				case FLAG_STOP_AUTO_SCROLL:
					handler.removeMessages(FLAG_START_AUTO_SCROLL);
					break;
				default:
					break;
				}
			}
		};
	}

	public void setTextList(ArrayList<String> list) {
		textList.clear();
		textList.addAll(list);
		oldNum = textList.size();
	}

	/**
	 * 开始滚动
	 */
	public void startAutoScroll() {
		// Removing queued start messages first keeps only one loop running when start is called
		// again. The undelayed message shows the first item at once.
		currentId = -1;
		handler.removeMessages(FLAG_START_AUTO_SCROLL);
		handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
		scrolling = true;
	}

	/**
	 * 停止滚动
	 */
	public void stopAutoScroll() {
		handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
		oldNum = textList.size();
		scrolling = false;
		if (textList.size() > 0) {
			// After a stop the first item is shown again, and currentId points at it.
			currentId = 0;
			setText(textList.get(0));
		}
	}

	@Override
	public View makeView() {
		// ViewSwitcher.setFactory calls this twice, once for each child it switches between, so
		// both TextViews get the same style and click listener.
		TextView t = new TextView(mContext);
		t.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		t.setMaxLines(1);
		t.setTypeface(null, Typeface.BOLD);
		t.setEllipsize(TruncateAt.END);
		t.setPadding(mPadding, mPadding, mPadding, mPadding);
		t.setTextColor(textColor);
		t.setTextSize(mTextSize);
		t.setClickable(true);
		t.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(itemClickListener!=null){
					if(textList.size()>0&&currentId!=-1)
						itemClickListener.onItemClick((currentId) % textList.size());
				}
			}
		});
		return t;
	}
	private OnItemClickListener itemClickListener;
	public void setOnItemClickListener(OnItemClickListener listener){
		itemClickListener=listener;
	}
	public interface OnItemClickListener{
		void onItemClick(int pos);
	}
	/**
	 * 返回之前文字条目的数量
	 * @return
	 */
	public int getOldNum() {
		return oldNum;
	}
	/**
	 * 返回是否在播放
	 * @return
	 */
	public Boolean getScrolling() {
		return scrolling;
	}
	/**
	 * 重置播放状态
	 */
	public void resetScrolling() {
		this.scrolling = null;
	}
	
}
