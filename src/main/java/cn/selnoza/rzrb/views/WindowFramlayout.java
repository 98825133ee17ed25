/*
 * Lets a full-screen frame handle the back key through its key listener. Every back key event,
 * down and up, goes to the listener, and its return value replaces normal dispatch. Other keys,
 * and the back key when no listener is set, dispatch as usual.
 */
package cn.selnoza.rzrb.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 为解决全屏显示可以响应KeyEvent特意构建
 */
@SuppressLint("ViewConstructor")
public class WindowFramlayout extends FrameLayout {
	View.OnKeyListener mOnKeyListener = null;

	public WindowFramlayout(Context context) {
		super(context);
	}

	public WindowFramlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WindowFramlayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& mOnKeyListener != null) {
			return mOnKeyListener.onKey(this, event.getKeyCode(), event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void setOnKeyListener(OnKeyListener l) {
		// Kept here so that dispatchKeyEvent can call the listener directly.
		mOnKeyListener = l;
		super.setOnKeyListener(l);
	}
}
