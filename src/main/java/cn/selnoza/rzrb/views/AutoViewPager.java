/*
 * Builds a banner from three stacked children: a full-size ViewPager, a 40 dp shadow at the bottom
 * and an IndicatorView tied to the pager. AutoHandler turns the pages, and updateState starts or
 * stops it based on the page count, canAuto and whether the view is attached. Adapter changes,
 * attaching, setCanAuto and the end of a touch call updateState, while detaching and touch-down
 * stop the handler. AutoAdapter inflates one page per data item and rebuilds every page on a data
 * change.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.selnoza.rzrb.views.adapter.AutoHandler;

import java.util.List;

/**
 * Banner: a ViewPager that turns its pages by itself, with a page indicator over a bottom shadow.
 */
public class AutoViewPager extends FrameLayout {
    private final ViewPager mPager;
    private final IndicatorView mIndicator;
    private final View mShadow;
    private final AutoHandler mHandler;
    private boolean canAuto = true;
    /**
     * Registered on the current adapter, so notifyDataSetChanged resets the indicator's count and
     * re-decides turning for the new count.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mIndicator.setCount(mPager.getAdapter().getCount());
            updateState();
        }
    };

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPager = new ViewPager(context);
        // Children are added in drawing order: pager first, then shadow, then the indicator on
        // top.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShadow = new View(context);
        // The gradient is semi-transparent black at the bottom fading to transparent upward,
        // darkening the strip behind the indicator.
        mShadow.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#66000000"), Color.TRANSPARENT}));
        addView(mShadow, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density), Gravity.BOTTOM));
        mIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * density);
        addView(mIndicator, lp);
        // From here on the indicator follows the pager's page changes.
        mIndicator.setUpWithViewPager(mPager);
        mHandler = new AutoHandler(mPager);
    }

    public void setAdapter(AutoAdapter<?> adapter) {
        // The old adapter is unhooked first, so its later data changes no longer reach this view.
        if (mPager.getAdapter() != null) {
            mPager.getAdapter().unregisterDataSetObserver(mObserver);
        }
        mPager.setAdapter(adapter);
        // The adapter is used right after being set, so it must not be null.
        adapter.registerDataSetObserver(mObserver);
        updateState();
    }

    public void setCanAuto(boolean canAuto) {
        this.canAuto = canAuto;
        updateState();
    }

    /**
     * Adds rather than replaces, so earlier listeners keep receiving events.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(listener);
    }

    public void showShadow(boolean show) {
        mShadow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The indicator shows from two pages on; pages turn while attached, allowed and not touched.
     */
    private void updateState() {
        int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
        // With 0 or 1 pages there is nothing to turn to, so the dots are hidden and turning stops.
        mIndicator.setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        // The isAttachedToWindow check keeps a banner that is not on screen from turning.
        // onAttachedToWindow calls this method again to resume.
        if (canAuto && count > 1 && isAttachedToWindow()) {
            mHandler.start();
        } else {
            mHandler.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateState();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Turning stops whenever the view leaves the window, whatever canAuto says.
        mHandler.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // dispatchTouchEvent sees every touch on the banner before the pager handles it. A finger
        // down pauses turning, and lifting or cancelling resumes it through updateState, which
        // still honours canAuto and the page count.
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.stop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            updateState();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pages of the banner: one getLayout() view per item, filled by handleItem.
     */
    public static abstract class AutoAdapter<T> extends PagerAdapter {
        protected Context mContext;
        protected List<T> mDatas;

        public AutoAdapter(Context context, List<T> datas) {
            mContext = context;
            mDatas = datas;
        }

        public abstract int getLayout();

        public abstract void handleItem(View view, int position);

        public abstract String getImageUrl(T data);

        public void onItemClick(View view, int position) {
        }

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view is inflated without attaching, so it gets the container's layout params,
            // and is then added by hand below. The returned view must be in the container.
            View view = LayoutInflater.from(mContext).inflate(getLayout(), container, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the captured final parameter, so each page reports the index it
                    // was built for.
                    onItemClick(v, position);
                }
            });
            handleItem(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the same view instantiateItem added, since the view is its own key.
            container.removeView((View) object);
        }

        /**
         * Pages are made again after notifyDataSetChanged, so new data shows.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
