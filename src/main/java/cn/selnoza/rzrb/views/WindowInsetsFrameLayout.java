/*
 * Gives every child the same window insets, so the first child that consumes them does not end the
 * pass. Adding a child requests a new insets pass so the new child gets them. Both steps are
 * skipped below API 20, where these inset calls do not exist.
 */
package cn.selnoza.rzrb.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 把窗口插入区域分发给所有子视图
 */
public class WindowInsetsFrameLayout extends FrameLayout {
	public WindowInsetsFrameLayout(Context context) {
		this(context, null);
	}

	public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WindowInsetsFrameLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

			@SuppressLint("NewApi")
			@Override
			public void onChildViewAdded(View parent, View child) {
				if (Build.VERSION.SDK_INT >= 20) {
					requestApplyInsets();
				}
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {

			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets) {
		int childCount = getChildCount();
		for (int index = 0; index < childCount; index++) {
			if (Build.VERSION.SDK_INT >= 20) {
				// Every child gets the original insets object, and that same object is returned,
				// so what one child consumes does not change what later children see.
				getChildAt(index).dispatchApplyWindowInsets(insets);
			}
		}
		return insets;
	}
}
