/*
 * Reports the finger going down, going up, and a tap that did not move to one listener, while
 * deciding who owns the drag. On each touch-down the parent is asked not to intercept. A move that
 * goes further vertically than across, past the touch slop, hands the gesture back to the parent.
 * Every event still goes on to ViewPager's own handling.
 */
package cn.selnoza.rzrb.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager for use inside a scrolling parent: it keeps horizontal drags for itself and reports
 * the finger going down, up, and a tap that did not move.
 */
public class ChildViewPager extends ViewPager {

    public interface OnSingleTouchListener {
        void onSingleTouch();

        void onTouchDown();

        void onTouchUp();
    }

    private OnSingleTouchListener mListener;
    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled for the screen
     * density.
     */
    private final int mSlop;
    private float mDownX, mDownY;

    public ChildViewPager(Context context) {
        this(context, null);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Distances from the last ACTION_DOWN point; the down branch itself does not use them.
        float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Until a vertical drag is seen, the parent may not take the gesture, so
                // horizontal swipes page here.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. with slop 8, moving 20 px down and 5 px across gives dy 20 > 8 and 20 > 5,
                // so the parent may scroll; 5 down and 20 across leaves the pager in charge.
                if (dy > mSlop && dy > dx) {
                    // A vertical drag goes back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    mListener.onTouchUp();
                    // A tap only when the finger ended within the slop on both axes; onTouchUp is
                    // always reported first.
                    if (dx < mSlop && dy < mSlop) {
                        mListener.onSingleTouch();
                    }
                }
                break;
            // A cancelled gesture ends the touch but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onTouchUp();
                }
                break;
            default:
                break;
        }
        // The pager's own result is returned, so paging works as usual; this override only
        // observes.
        return super.dispatchTouchEvent(ev);
    }
}
