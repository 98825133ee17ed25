/*
 * Vertical container that stacks a tip row, a list-like view made by the subclass, and a second
 * tip row, and turns pulls past the list's ends into refresh and load-more requests.
 * dispatchTouchEvent watches each gesture before passing it on. A downward pull at the top grows
 * the header by half the finger's travel. On release, a long enough pull or push calls onLoading
 * and then the listener. mLoading blocks any new pull until the owner calls onLoadComplete.
 */
package cn.selnoza.rzrb.PullToView.Base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * A list with a tip row above and below it. Pulling down at the top asks the listener to
 * refresh; pulling up at the end asks it to load more. The owner ends either with
 * {@link #onLoadComplete()}.
 */
public abstract class PullToBaseView<T extends AbsListView> extends LinearLayout {

    public interface OnLoadingListener {
        void loadMore();

        void refresh();
    }

    private final T mInternalView;
    private final TextView mHeader, mFooter;
    /**
     * Pull threshold in pixels, 48dp. At density 2 it is 96 px, so a refresh needs 192 px of
     * finger travel, since the header grows by half.
     */
    private final int mTrigger;
    private OnLoadingListener mListener;
    /**
     * Set by onLoading and cleared by onLoadComplete; while true, touches pass straight to the
     * list.
     */
    private boolean mLoading;
    /**
     * Y where the gesture started, or where the list reached its top or its end.
     */
    private float mDownY;

    public PullToBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTrigger = (int) (48 * getResources().getDisplayMetrics().density);
        mHeader = makeTip(context);
        mFooter = makeTip(context);
        // Called from the constructor before subclass field initializers run, so an override
        // should rely only on its argument.
        mInternalView = createInternalView(context);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the list fill whatever the two tips leave.
        addView(mInternalView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createInternalView(Context context);

    private static TextView makeTip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.GRAY);
        tip.setVisibility(GONE);
        return tip;
    }

    public T getInternalView() {
        return mInternalView;
    }

    public void setAdapter(ListAdapter adapter) {
        mInternalView.setAdapter(adapter);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        mListener = listener;
    }

    /**
     * Shows the refreshing tip above the list (true) or the loading tip below it (false).
     */
    public void onLoading(boolean refresh) {
        mLoading = true;
        TextView tip = refresh ? mHeader : mFooter;
        tip.setText(refresh ? "正在刷新..." : "正在加载...");
        // A loading tip is shown at the full threshold height, whatever height the pull reached.
        tip.getLayoutParams().height = mTrigger;
        tip.setVisibility(VISIBLE);
        tip.requestLayout();
    }

    public void onLoadComplete() {
        mLoading = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mListener != null && !mLoading) {
            // dy is measured from the stored start; on ACTION_DOWN the start is reset below before
            // it is used.
            float dy = ev.getY() - mDownY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The start point is reset while the list can still scroll the way the finger
                    // goes: below the top and moving down, or between the ends. At the top, or at
                    // the end moving up, the start stays fixed, so dy measures the overscroll.
                    if (mInternalView.canScrollList(-1) && (dy > 0 || mInternalView.canScrollList(1))) {
                        // The pull counts from where the list reached its top or its end.
                        mDownY = ev.getY();
                        mHeader.setVisibility(GONE);
                    } else if (dy > 0) {
                        // Header height is half the pull, so dy 150 px gives a 75 px header. The
                        // text switches once that height reaches mTrigger.
                        mHeader.setText(dy / 2 >= mTrigger ? "松开刷新" : "下拉刷新");
                        mHeader.getLayoutParams().height = (int) (dy / 2);
                        mHeader.setVisibility(VISIBLE);
                        mHeader.requestLayout();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Refresh only if the header is showing and half the pull reached mTrigger.
                    if (mHeader.getVisibility() == VISIBLE && dy / 2 >= mTrigger) {
                        onLoading(true);
                        mListener.refresh();
                    } else if (dy < -mTrigger && mInternalView.getCount() > 0 && !mInternalView.canScrollList(1)) {
                        onLoading(false);
                        mListener.loadMore();
                    } else {
                        mHeader.setVisibility(GONE);
                    }
                    break;
                default:
                    break;
            }
        }
        // The event reaches the list in every case, so a pull never blocks the list's own
        // scrolling.
        return super.dispatchTouchEvent(ev);
    }
}
