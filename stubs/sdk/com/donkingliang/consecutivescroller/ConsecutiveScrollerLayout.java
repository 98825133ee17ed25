// Stand-in for ConsecutiveScrollerLayout (not served): a vertical LinearLayout as tall as its parent allows that
// scrolls its stacked children as one column when dragged; children that scroll themselves are not chained.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY);
    }

    private OnScrollChangeListener listener;
    private int contentHeight;
    private float lastY;
    private final int touchSlop;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScrollY())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, t, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop;
    }

    /**
     * Only dragging scrolls here, by the finger's movement: there is no fling after release,
     * unlike the library, which keeps scrolling with the release velocity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - ev.getY()));
        }
        lastY = ev.getY();
        return true;
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) {
        listener = l;
    }

    public boolean isScrollTop() {
        return getScrollY() <= 0;
    }

    public boolean isScrollBottom() {
        return getScrollY() >= maxScrollY();
    }

    public void scrollToChild(View child) {
        scrollTo(0, child.getTop());
    }
}
