/*
 * Draws a row of page dots or bars for a ViewPager and animates the fill of the selected one.
 * setUpWithViewPager hooks three sources into the same state. Page change callbacks update lastPos
 * and curPos. A data set observer re-reads the adapter's count and current item. An adapter change
 * listener moves that observer to the new adapter. setCount resizes the view, and setCurPos
 * restarts a 200 ms animator whose 0 to 1 value, mValue, is used by onDraw as the fill fraction of
 * the selected item.
 */
package com.bradetro.rizhao.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.selnoza.rzrb.R;

/**
 * 自定义ViewPager指示器
 */
public class IndicatorView extends View {

    //上一个指示器下标，当前指示器下标
    private int lastPos, curPos;
    //指示器项数目
    private int count;
    //运动效果值
    private float mValue;
    //绘制指示器画笔
    private Paint mPaint;
    //正常、选中颜色
    private int normalColor, selectColor;
    //指示器宽，高，间距
    public int indiWidth, indiHeight, indiDivide;
    /**
     * Measured size, derived in onMeasure from count and the item dimensions.
     */
    private int width, height;
    //模式 0圆角矩形  1矩形
    public int mode;
    //关联VP
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    //动画
    private ValueAnimator mAnimator;
    //适配器数据更新监听
    private DataSetObserver mDataSetObserver;

    /**
     * 绑定ViewPager
     * @param viewPager 指定的ViewPager
     */
    public void setUpWithViewPager(ViewPager viewPager){
        mViewPager = viewPager;
        // The adapter may still be null here. In that case count and position are set later, when
        // the adapter change listener receives an adapter.
        mPagerAdapter = mViewPager.getAdapter();
        //监听适配器数据变化
        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Runs when the adapter reports a data change. The count may have changed, and
                // re-reading the current item also replays the fill animation.
                IndicatorView.this.setCount(mPagerAdapter.getCount());
                IndicatorView.this.setCurPos(mViewPager.getCurrentItem());
            }
        };
        if (mPagerAdapter != null){
            //设置指示器项数目
            setCount(mPagerAdapter.getCount());
            //设置当前项
            setCurPos(mViewPager.getCurrentItem());
            mPagerAdapter.registerDataSetObserver(mDataSetObserver);
        }
        //注册ViewPager改变监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the page at the left edge. A forward swipe from 0 to
                // 1 leaves lastPos at 0, so onDraw fills the new item left to right. A backward
                // swipe from 1 to 0 also reports 0, which makes curPos equal lastPos, so the fill
                // runs right to left.
                lastPos = position; //记录上一项位置
            }

            @Override
            public void onPageSelected(int position) {
                //position即当前指示器下标
                curPos = position;
                IndicatorView.this.setCurPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //注册ViewPager适配器改变监听
        mViewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter pagerAdapter, PagerAdapter newPagerAdapter) {
                // Unregister from the old adapter before switching so its data changes stop
                // reaching this view. A null new adapter hides the indicator by setting count to
                // 0.
                if (pagerAdapter != newPagerAdapter){
                    if (mPagerAdapter != null) {
                        mPagerAdapter.unregisterDataSetObserver(mDataSetObserver);
                    }
                    mPagerAdapter = newPagerAdapter;
                    if (mPagerAdapter == null) {
                        IndicatorView.this.setCount(0);
                        return;
                    }
                    mPagerAdapter.registerDataSetObserver(mDataSetObserver);
                    IndicatorView.this.setCount(mPagerAdapter.getCount());
                    IndicatorView.this.setCurPos(viewPager.getCurrentItem());
                }
            }
        });
    }

    public void setCount(int count) {
        this.count = count;
        // With one page or none, the view is hidden but keeps its layout space. requestLayout is
        // needed because the measured width depends on count.
        if (count <= 1){
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        requestLayout();
        postInvalidate();
    }

    /**
     * Restarts the animator so mValue runs from 0 again and the selected item refills. The
     * animator is created in init, so this relies on construction having finished.
     */
    public void setCurPos(int curPos) {
        this.curPos = curPos;
        //指定位置滑动到某处
        mAnimator.start();
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        // Both shorter constructors delegate down to the three-argument one, so init runs for
        // every constructor.
        this(context, attrs, -1);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }



    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        //初始化位移动画
        mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                .setDuration(200);
        //添加动画更新监听事件
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mValue = (float) animation.getAnimatedValue();
                //更新绘制
                postInvalidate();
            }
        });
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // Attributes are read by their position in the IndicatorView styleable array. The three
        // sizes fall back to the dp4 dimension.
        indiHeight = (int)ta.getDimension(3, this.getResources().getDimension(R.dimen.dp4));
        indiWidth = (int)ta.getDimension(5, this.getResources().getDimension(R.dimen.dp4));
        indiDivide = (int)ta.getDimension(2, this.getResources().getDimension(R.dimen.dp4));
        normalColor = ta.getColor(0, Color.parseColor("#66dddddd"));
        selectColor = ta.getColor(1, Color.parseColor("#eedddddd"));
        mode = ta.getInteger(4, 0);
        curPos = 0;
        count = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(normalColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming measure specs. With count 3, item width 4 and gap 4, the width is
        // 3*4 + 2*4 = 20, and the height equals the item height.
        width = count * (indiWidth) + (count - 1) * indiDivide;
        height = indiHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制指示器
        for (int i = 0; i < count; i++) {
            // Items are laid out left to right with a gap between them. With width 4 and gap 4,
            // item 2 starts at x = 2*(4+4) = 16.
            int startX = i * (indiWidth + indiDivide);
            int startY = 0;
            // Mode 0 draws pills with a corner radius of half the height, using the float
            // rounded-rect call that exists from Lollipop on. On older versions nothing is drawn
            // in this mode.
            if (mode == 0){
                mPaint.setColor(normalColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    canvas.drawRoundRect(startX, startY, startX + indiWidth, indiHeight, indiHeight / 2, indiHeight / 2, mPaint);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && curPos == i){
                    mPaint.setColor(selectColor);
                    // The selected item is first drawn in the normal color, then overdrawn in the
                    // select color across mValue of its width. The fill starts at the left edge
                    // when moving forward and at the right edge otherwise. At mValue 0.5 with
                    // width 4, the fill covers 2 pixels.
                    if (curPos > lastPos) {
                        canvas.drawRoundRect(startX, startY, startX + mValue * indiWidth, indiHeight, indiHeight / 2, indiHeight / 2, mPaint);
                    }
                    else
                        canvas.drawRoundRect(startX + (1 - mValue) * indiWidth, startY, startX + indiWidth, indiHeight, indiHeight / 2, indiHeight / 2, mPaint);
                }
            }
            else if (mode == 1){
                mPaint.setColor(normalColor);
                canvas.drawRect(startX, startY, startX + indiWidth, indiHeight, mPaint);
                // Mode 1 uses the same fill rule with plain rectangles on every API level.
                if (curPos == i){
                    mPaint.setColor(selectColor);
                    if (curPos > lastPos) {
                        canvas.drawRect(startX, startY, startX + mValue * indiWidth, indiHeight, mPaint);
                    }
                    else
                        canvas.drawRect(startX + (1 - mValue) * indiWidth, startY, startX + indiWidth, indiHeight, mPaint);
                }
            }
        }
    }


}
