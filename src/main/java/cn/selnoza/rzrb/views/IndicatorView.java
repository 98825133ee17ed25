/*
 * Draws a row of bars, one per ViewPager page, and marks the current page with a fill that sweeps
 * across its bar over 200 ms. setUpWithViewPager wires the pager's adapter data, page-change and
 * adapter-change callbacks to setCount and setCurPos. setCount resizes the view and hides it when
 * there is at most one page. setCurPos restarts the animator whose progress onDraw reads. Bar
 * size, spacing, colors and style (mode) come from XML attributes read in init.
 */
package cn.selnoza.rzrb.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.selnoza.rzrb.R;

public class IndicatorView extends View {
    private Paint mPaint;
    private int width, height;
    public int indiHeight, indiWidth, indiDivide;
    /**
     * lastPos is the left page reported while scrolling; onDraw compares it with curPos to pick
     * the sweep direction.
     */
    private int count, curPos, lastPos;
    private int normalColor, selectColor;
    public int mode;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mDataSetObserver;

    public void setUpWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mPagerAdapter = mViewPager.getAdapter();
        // Re-reads count and current item whenever the adapter's data changes; it is registered
        // only if the pager already has an adapter.
        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                setCount(mPagerAdapter.getCount());
                setCurPos(mViewPager.getCurrentItem());
            }
        };
        if (mPagerAdapter != null) {
            setCount(mPagerAdapter.getCount());
            setCurPos(mViewPager.getCurrentItem());
            mPagerAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the page at the left edge of the scroll, so swiping forward from 1 to 2 and
                // back from 2 to 1 both leave lastPos at 1.
                lastPos = i;
            }

            @Override
            public void onPageSelected(int i) {
                curPos = i;
                setCurPos(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mViewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter pagerAdapter, @Nullable PagerAdapter pagerAdapter1) {
                if (pagerAdapter != pagerAdapter1) {
                    mPagerAdapter = pagerAdapter1;
                    setCount(mPagerAdapter != null ? mPagerAdapter.getCount() : 0);
                    setCurPos(viewPager.getCurrentItem());
                }
            }
        });
    }

    public void setCount(int count) {
        this.count = count;
        if (count <= 1) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        // Layout is requested because the measured width depends on count.
        requestLayout();
        postInvalidate();
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
        // Restarting sends mValue back from 0 to 1, replaying the fill on the newly selected bar.
        mAnimator.start();
    }
    private float mValue;

    @SuppressLint("Recycle")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The animator is built here because setCurPos starts it and every constructor ends in
        // this method.
        mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mValue = (Float) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        indiHeight = (int) typedArray.getDimension(R.styleable.IndicatorView_indiHeight, getResources().getDimension(R.dimen.dp4));
        indiWidth = (int) typedArray.getDimension(R.styleable.IndicatorView_indiWidth, getResources().getDimension(R.dimen.dp4));
        indiDivide = (int) typedArray.getDimension(R.styleable.IndicatorView_indiDivide, getResources().getDimension(R.dimen.dp4));
        normalColor = typedArray.getColor(R.styleable.IndicatorView_normalColor, Color.parseColor("#66dddddd"));
        selectColor = typedArray.getColor(R.styleable.IndicatorView_selectColor, Color.parseColor("#eedddddd"));
        mode = typedArray.getInteger(R.styleable.IndicatorView_mode, 0);
        curPos = 0;
        count = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(normalColor);
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, count 3, indiWidth 4 and indiDivide 4 give 3*4 + 2*4 = 20 pixels. The
        // parent's measure specs are overridden.
        width = count * indiWidth + (count - 1) * indiDivide;
        height = indiHeight;
        setMeasuredDimension(width, height);
    }

    private ValueAnimator mAnimator;

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            int left = i * (indiWidth + indiDivide);
            if (mode == 0) {
                mPaint.setColor(normalColor);
                if (Build.VERSION.SDK_INT >= 21) {
                    // The float-coordinate drawRoundRect exists from API 21, so on older devices
                    // mode 0 draws nothing. A radius of half the height gives rounded ends.
                    canvas.drawRoundRect(left, 0, left + indiWidth, indiHeight, indiHeight / 2, indiHeight / 2, mPaint);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    if (curPos == i) {
                        mPaint.setColor(selectColor);
                        // Moving forward grows the fill from the left edge by mValue of the width:
                        // at 0.5 with width 8 it covers left to left+4. Moving back grows it from
                        // the right edge instead.
                        if (curPos > lastPos) {
                            canvas.drawRoundRect(left, 0, left + indiWidth * mValue, indiHeight, indiHeight / 2, indiHeight / 2, mPaint);
                        } else {
                            canvas.drawRoundRect(left + indiWidth * (1f - mValue), 0, left + indiWidth, indiHeight, indiHeight / 2, indiHeight / 2, mPaint);
                        }
                    }
                }
            } else if (mode == 1) {
                mPaint.setColor(normalColor);
                // Mode 1 uses square bars on any API level; a mode other than 0 or 1 draws
                // nothing.
                canvas.drawRect(left, 0, left + indiWidth, indiHeight, mPaint);
                if (curPos == i) {
                    mPaint.setColor(selectColor);
                    if (curPos > lastPos) {
                        canvas.drawRect(left, 0, left + indiWidth * mValue, indiHeight, mPaint);
                    } else {
                        canvas.drawRect(left + indiWidth * (1f - mValue), 0, left + indiWidth, indiHeight, mPaint);
                    }
                }
            }
        }
    }
}
