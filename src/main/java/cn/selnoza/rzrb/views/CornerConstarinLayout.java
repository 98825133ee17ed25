/*
 * Clips its own drawing and its children's to a rectangle of the view's current size whose corners
 * are each rounded by a fixed radius or left square. Each setter flips one corner flag and
 * invalidates, and draw rebuilds the clip path from the four flags on every pass.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * ConstraintLayout clipped to a rectangle whose corners are each rounded (5dp) or square.
 */
public class CornerConstarinLayout extends ConstraintLayout {
    private final float mRadius;
    private final Path mPath = new Path();
    private boolean leftTop, rightTop, leftBottom, rightBottom;

    public CornerConstarinLayout(Context context) {
        this(context, null);
    }

    public CornerConstarinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp in pixels: at density 2 the radius is 10px.
        mRadius = 5 * getResources().getDisplayMetrics().density;
        // Clears the skip-draw flag so the framework calls draw() rather than going straight to
        // dispatchDraw, which would bypass the clip below.
        setWillNotDraw(false);
    }

    public void setLetfTop(boolean round) {
        leftTop = round;
        invalidate();
    }

    public void setRightTop(boolean round) {
        rightTop = round;
        invalidate();
    }

    public void setLeftBottom(boolean round) {
        leftBottom = round;
        invalidate();
    }

    public void setRightBottom(boolean round) {
        rightBottom = round;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // A corner gets mRadius when its flag is set, else 0 (square). All flags start false, so
        // until a setter is called the clip is a plain rectangle.
        float lt = leftTop ? mRadius : 0, rt = rightTop ? mRadius : 0;
        float rb = rightBottom ? mRadius : 0, lb = leftBottom ? mRadius : 0;
        mPath.reset();
        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so rb comes before lb here.
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        // save/restore keeps the clip to this view's drawing, so the canvas is unclipped again for
        // whatever draws after it.
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}
