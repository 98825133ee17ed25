/*
 * A TextView that draws its text top to bottom along a vertical line at its left edge, sizing
 * itself as one square cell per character.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class VerticalText extends AppCompatTextView {
    private Path mPath;

    public VerticalText(Context context) {
        this(context, null);
    }

    public VerticalText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cell side is the exact height spec size if one is given, otherwise the text size
        // rounded up. For example, 4 characters at a 40.2 px text size give width 41 and height
        // 164.
        int width = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) Math.ceil(getTextSize());
        int height = getText().length() * width;
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(0, height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only this path-drawn text appears, drawn with the
        // TextView's own paint.
        canvas.drawTextOnPath(getText().toString(), mPath, 0, 0, getPaint());
    }
}
