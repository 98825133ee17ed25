/*
 * Draws a corner ribbon tag: a square view whose side is 1.2 times the text width. A diagonal band
 * is filled in bgColor and the text runs along a diagonal path. onMeasure computes the size and
 * rebuilds both paths according to gravity, which is read from the tagGravity attribute. onDraw
 * only paints those paths, so setters that change the text or its size must request a new layout.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorRes;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.UIUtils;

public class TagView extends View {
    //文本paint
    private TextPaint mTextPaint;
    //文字字体尺寸
    private int mTextSize;
    //文字颜色
    private int textColor;
    //边框画笔
    private Paint mPaint;
    //边框背景色
    private int bgColor;
    //文本高度信息
    private Paint.FontMetrics mFontMetrics;
    //边框背景图钻
    private Path mPath;
    //控件内文本的长度
    private int textLength;
    //控件内文本绘制path
    private Path textPath;
    //控件内的文字
    private String text;
    //用户自定义变量，控制控件的位置 0左 1右
    public int gravity;
    private int pos;

    public void setText(String text) {
        this.text = text;
        // The text width decides the view size, so a relayout is needed, not just a redraw.
        requestLayout();
        postInvalidate();
    }

    /**
     * The argument is a color resource id, not a color value.
     */
    public void setBgColor(@ColorRes int colorRes) {
        this.bgColor = getContext().getResources().getColor(colorRes);
        mPaint.setColor(bgColor);
        postInvalidate();
    }

    public void setTextSize(int size) {
        // The size is given in sp. The font metrics are refreshed because onDraw uses them for
        // vertical centering.
        mTextSize = UIUtils.sp2px(size);
        mTextPaint.setTextSize(mTextSize);
        mFontMetrics = mTextPaint.getFontMetrics();
        requestLayout();
        postInvalidate();
    }

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        // Defaults to 0. Values other than 0 and 1 leave both paths empty, so nothing is drawn.
        gravity = typedArray.getInteger(R.styleable.TagView_tagGravity, 0);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextSize = UIUtils.sp2px(14);
        mTextPaint.setTextSize(mTextSize);
        textColor = context.getResources().getColor(R.color.white);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // bgColor is only applied to mPaint in onMeasure, so the fill has no set color until the
        // first measure.
        bgColor = context.getResources().getColor(R.color.bg_dark);

        typedArray.recycle();
        mFontMetrics = mTextPaint.getFontMetrics();
        text = "订单状态";

        mPath = new Path();
        textPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPaint.setColor(bgColor);
        // For example, a text 100 px wide gives textLength 120.
        textLength = (int) (mTextPaint.measureText(text) * 1.2);
        mPath.reset();
        textPath.reset();
        if (gravity == 0) {
            // For gravity 0, the band lies between the diagonal from (0,0) to (L,L) and the
            // parallel line from (L/2,0) to (L,L/2), covering the top-right corner. With L = 120
            // its corners are (0,0), (60,0), (120,60) and (120,120).
            mPath.moveTo(0, 0);
            mPath.lineTo(textLength / 2, 0);
            mPath.lineTo(textLength, textLength / 2);
            mPath.lineTo(textLength, textLength);
            mPath.lineTo(0, 0);

            // This path runs along the middle of the band, from (L/4,0) to (L,3L/4); with L = 120
            // that is (30,0) to (120,90). Integer division applies, so L = 110 gives 27 and 81.
            textPath.moveTo(textLength / 4, 0);
            textPath.lineTo(textLength, textLength / 4 * 3);
        } else if (gravity == 1) {
            // Gravity 1 mirrors the band into the top-left corner, between the lines x+y=L and
            // x+y=L/2. The text path below is the same one used for gravity 0.
            mPath.moveTo(textLength, 0);
            mPath.lineTo(0, textLength);
            mPath.lineTo(0, textLength / 2);
            mPath.lineTo(textLength / 2, 0);
            mPath.lineTo(textLength, 0);

            textPath.moveTo(textLength / 4, 0);
            textPath.lineTo(textLength, textLength / 4 * 3);
        }
        mPath.close();

        // Parent specs are ignored, and the view is always L×L.
        setMeasuredDimension(textLength, textLength);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
        // Center alignment with zero horizontal offset centers the text along the path. The
        // vertical offset −(bottom+top)/2 shifts the glyph box so it straddles the path.
        canvas.drawTextOnPath(text, textPath, 0, -(mFontMetrics.bottom + mFontMetrics.top) / 2, mTextPaint);
    }
}
