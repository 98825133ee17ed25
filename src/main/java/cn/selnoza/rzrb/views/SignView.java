/*
 * Circular score display: a gradient ring, an outer arc that grows as it animates, the score
 * number and a fixed caption beneath it. setScore records the old and new score and restarts a
 * one-second decelerating animation. The animation's progress, held in mValue from 0 to 1, drives
 * both the arc sweep and the counting number in onDraw. onMeasure takes the parent's sizes and
 * derives the gradient and both drawing rectangles from them.
 */
package cn.selnoza.rzrb.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.selnoza.rzrb.R;

public class SignView extends View {
    private Paint arcPaint, bgPaint;
    private ValueAnimator mAnimator;
    private TextPaint mTextPaint;
    private Paint.FontMetrics mFontMetrics;
    private int width;
    private int height;
    private int score;
    private float mValue;
    public int textSize;
    private RectF mRectF;
    private int mStrokeWidth;
    private float percent = 1;
    public RectF parentRect;
    public int borderWIdth;
    public int lastScore;
    public Shader gradient;

    public void setScore(int x) {
        // lastScore takes the previous target, not the number currently on screen, so a call
        // during a running animation restarts counting from that target.
        lastScore = score;
        score = x;
        mAnimator.start();
    }

    public int getScore() {
        return score;
    }


    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the progress and asks for both layout and redraw, so onMeasure
                // rebuilds the gradient and rectangles on every frame.
                mValue = (float) animation.getAnimatedValue();
                requestLayout();
                postInvalidate();
            }
        });

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(context.getResources().getColor(R.color.orange_dark));
        textSize = (int) context.getResources().getDimension(R.dimen.sp26);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mFontMetrics = mTextPaint.getFontMetrics();

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        mStrokeWidth = (int) context.getResources().getDimension(R.dimen.dp12);
        arcPaint.setStrokeWidth(mStrokeWidth);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(context.getResources().getColor(R.color.bg_dark));
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#9957cfe4"));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        borderWIdth = (int) context.getResources().getDimension(R.dimen.dp3);
        bgPaint.setStrokeWidth(borderWIdth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectF = new RectF();
        parentRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as they are, whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        gradient = new RadialGradient(0, 0, width, Color.parseColor("#ee38d6e1"), Color.parseColor("#ee83eda2"), Shader.TileMode.CLAMP);
        parentRect.set(0 + borderWIdth, 0 + borderWIdth, width - borderWIdth, height - borderWIdth);
        // The ring's stroke extends half its width on each side of the path. An inset of 1.5
        // stroke widths therefore leaves one stroke width between the ring and the view edge.
        // parentRect is inset by the thinner border width for the outer arc.
        mRectF.set(0 + mStrokeWidth * 1.5f, 0 + mStrokeWidth * 1.5f, width - mStrokeWidth * 1.5f, height - mStrokeWidth * 1.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is set only for the ring and removed right after, because arcPaint is
        // reused.
        arcPaint.setShader(gradient);
        canvas.drawArc(mRectF, -90, 360, true, arcPaint);
        arcPaint.setShader(null);

        // The arc starts at −130° (0° is three o'clock, angles run clockwise). It sweeps up to
        // 350° by the end of the animation, so it stops 10° short of a full circle.
        canvas.drawArc(parentRect, -130, 350 * mValue, false, bgPaint);
        // One TextPaint draws both lines, so its color and size are set again before each line.
        mTextPaint.setColor(getContext().getResources().getColor(R.color.orange));
        mTextPaint.setTextSize(textSize);
        // The interpolated value is truncated toward zero; for example, lastScore 100, score 160
        // and mValue 0.5 give 130. It is centered at 40% of the height.
        canvas.drawText(String.valueOf((int) (lastScore + (score - lastScore) * mValue)), width / 2, height * 0.4f - (mFontMetrics.top + mFontMetrics.bottom) / 2f, mTextPaint);
        mTextPaint.setColor(Color.LTGRAY);
        mTextPaint.setTextSize(textSize / 2);
        // The caption is drawn in light gray at half the number's size, centered at 60% of the
        // height.
        canvas.drawText("当前剩余积分", width / 2, height * 0.6f - (mFontMetrics.top + mFontMetrics.bottom) / 2f, mTextPaint);
    }
}
