/*
 * Draws a round gauge in three steps: a background arc over the full sweep, then a fill-coloured
 * arc over the share set by setPercent, then the text centred inside. Both setters store their
 * input and call invalidate, so onDraw repaints with the new state. Stroke and text sizes scale
 * with screen density.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.selnoza.rzrb.R;

/**
 * A 270 degree arc filled to a share (0 to 1), with a text in its middle.
 */
public class ArcPercentView extends View {
    /**
     * Angles are in degrees, measured clockwise from the 3 o'clock direction. Starting at 135 and
     * sweeping 270 leaves a 90 degree gap centred at the bottom.
     */
    private static final float START = 135, SWEEP = 270;

    private final Paint mArcPaint, mTextPaint;
    private final RectF mRect = new RectF();
    private final int mBackColor, mFillColor;
    private String mText = "";
    private float mPercent;

    public ArcPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBackColor = getResources().getColor(R.color.bg);
        mFillColor = getResources().getColor(R.color.orange);
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(8 * density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.text_dark));
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setPercent(float percent) {
        // The value is clamped to 0..1, so 1.3 becomes 1 and -0.2 becomes 0. This keeps the fill
        // from ever sweeping past the track.
        mPercent = Math.max(0, Math.min(1, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the oval's edge, so the rectangle is inset by half the stroke width
        // to keep the whole arc inside the view.
        float half = mArcPaint.getStrokeWidth() / 2;
        // This finds the largest square that fits within the padding, centred on the spare axis.
        // For example, 200x100 with no padding gives size 100 at left 50.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mArcPaint.setColor(mBackColor);
        canvas.drawArc(mRect, START, SWEEP, false, mArcPaint);
        // When the share is 0 the fill arc is skipped, so only the track shows.
        if (mPercent > 0) {
            mArcPaint.setColor(mFillColor);
            canvas.drawArc(mRect, START, SWEEP * mPercent, false, mArcPaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down. This centres the glyphs vertically on the arc's centre.
        canvas.drawText(mText, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
