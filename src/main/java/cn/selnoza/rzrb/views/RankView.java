/*
 * Draws a small square badge with a rank number centered on a rounded-rect background, colored by
 * rank. setRank stores the text and picks the fill and text colors. onMeasure sizes the square
 * from the text height plus padding and builds the background path. onDraw fills that path and
 * then draws the number. Until setRank is called, the badge shows "1" on the bg_dark fill.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.selnoza.rzrb.R;

public class RankView extends View {
    private String mText;
    private Paint mPaint;
    private TextPaint mTextPaint;
    private Paint.FontMetrics mFontMetrics;
    private int padding;
    private int height;
    private Path mPath;
    private RectF mRect;
    private float textHeight;
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
        mText = String.valueOf(rank);
        // Ranks 1 to 3 get fixed highlight fills with white text. The test is <= 1, so 0 and
        // negative ranks take the first color too. Every other rank uses bg with dark text.
        if (rank <= 1) {
            mPaint.setColor(Color.parseColor("#d81e06"));
            mTextPaint.setColor(getResources().getColor(R.color.white));
        } else if (rank == 2) {
            mPaint.setColor(Color.parseColor("#edbd22"));
            mTextPaint.setColor(getResources().getColor(R.color.white));
        } else if (rank == 3) {
            mPaint.setColor(Color.parseColor("#ffc963"));
            mTextPaint.setColor(getResources().getColor(R.color.white));
        } else {
            mPaint.setColor(getResources().getColor(R.color.bg));
            mTextPaint.setColor(getResources().getColor(R.color.text_dark));
        }
        // Only a redraw is requested: the badge size depends on the font's height, not on the
        // digits, so a new rank never changes the layout. postInvalidate also lets this be called
        // off the UI thread.
        postInvalidate();
    }

    public RankView(Context context) {
        this(context, null);
    }

    public RankView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mText = "1";
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.bg_dark));
        mPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(context.getResources().getDimension(R.dimen.sp12));
        mTextPaint.setColor(context.getResources().getColor(R.color.white));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        padding = (int) context.getResources().getDimension(R.dimen.dp5);
        mFontMetrics = mTextPaint.getFontMetrics();
        // This is the full line height from the top to the bottom of the font metrics; the badge
        // side is this plus padding on both sides.
        textHeight = mFontMetrics.bottom - mFontMetrics.top;
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Parent specs are ignored and the view is always square; for example, textHeight 16 and
        // padding 5 give a 26×26 badge.
        height = (int) (textHeight + padding * 2);
        mRect = new RectF(0, 0, height, height);
        // The corner radius is 5 raw pixels, not scaled for density.
        mPath.addRoundRect(mRect, 5, 5, Path.Direction.CW);
        setMeasuredDimension(height, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
        // Subtracting half of (bottom + top) moves the baseline so the glyph box sits centered;
        // for example, top −14 and bottom 4 put the baseline at height/2 + 5.
        canvas.drawText(mText, height / 2, height / 2 - (mFontMetrics.bottom + mFontMetrics.top) / 2f, mTextPaint);
    }
}
