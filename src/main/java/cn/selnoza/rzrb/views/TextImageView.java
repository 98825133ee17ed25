/*
 * Draws text with an optional icon beside it, with the icon scaled to the text's line height. init
 * reads the text, icon resource, color, size, gravity, spacing, scale and visibility from XML
 * attributes and decodes only the icon's bounds. onMeasure measures the text, then decodes the
 * bitmap with a sample size derived from the ratio of icon height to text height. It also computes
 * the icon rectangles that onDraw uses. Gravity 0 puts the icon left of the text; any other value
 * puts it on the right.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.selnoza.rzrb.R;

public class TextImageView extends View {
    //文字画笔
    private TextPaint mTextPaint;
    //绘制bitmap的画笔
    private Paint mPaint;
    //文字颜色
    private int mColor;
    //文字尺寸
    private float mSize;
    //文字内容
    private String text;
    //文字宽度
    private float textWidth;
    //总高度
    private float textHeight;
    //原bitmap区域
    private Rect srcRec;
    //图片绘制区域
    private Rect desRec;

    //图片资源
    private int mSrc;
    private BitmapFactory.Options mOpts;
    private Bitmap mBitmap;
    //文字高度等
    private Paint.FontMetrics mFontMetrics;
    //描边
    private float textStroke;
    //文字与图片的距离
    private float distance;
    //icon的缩放系数
    public float scale;
    //是否显示icon，
    public boolean showIcon;
    //添加icon的边距
    private Rect paddingDesRec;
    //设置文字和Icon的相对位置  0左1右
    private int gravity;
    //文字和icon的间距
    private int iconPadding;

    public void setText(String text) {
        // Null or empty text is ignored, and the previous text stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.text = text;
        requestLayout();
        postInvalidate();
    }

    public void setSrc(int resourceId) {
        // Decoding happens in onMeasure, so the relayout is what loads the new image.
        mSrc = resourceId;
        requestLayout();
        postInvalidate();
    }

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        if (ta.hasValue(R.styleable.TextImageView_tiText)) {
            text = ta.getString(R.styleable.TextImageView_tiText);
        } else {
            text = "";
        }
        mSrc = ta.getResourceId(R.styleable.TextImageView_tiSrc, R.drawable.reconmand);
        mColor = ta.getColor(R.styleable.TextImageView_tiTextColor, context.getResources().getColor(R.color.text_dark));
        mSize = ta.getDimension(R.styleable.TextImageView_tiTextSize, context.getResources().getDimension(R.dimen.sp16));
        iconPadding = (int) ta.getDimension(R.styleable.TextImageView_tiIconPadding, context.getResources().getDimension(R.dimen.dp2));
        gravity = ta.getInteger(R.styleable.TextImageView_tiGravity, 0);
        textStroke = ta.getFloat(R.styleable.TextImageView_tiTextStroke, 0);
        distance = ta.getDimension(R.styleable.TextImageView_tiDistance, 0);
        showIcon = ta.getBoolean(R.styleable.TextImageView_tiShowIcon, true);

        scale = ta.getFloat(R.styleable.TextImageView_tiScale, 1);
        // Capped at 1 so the insets computed in onMeasure are never negative; values below 1
        // shrink the icon inside its slot.
        if (scale > 1) scale = 1;
        mPaint = new Paint();

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mColor);
        mTextPaint.setTextSize(mSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(textStroke);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode returns no bitmap and only fills outWidth and
        // outHeight. srcRec keeps these for the sample-size ratio.
        mOpts.inJustDecodeBounds = true;
        mBitmap = BitmapFactory.decodeResource(getResources(), mSrc, mOpts);
        srcRec = new Rect(0, 0, mOpts.outWidth, mOpts.outHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量text的宽高
        textWidth = mTextPaint.measureText(text);
        mFontMetrics = mTextPaint.getFontMetrics();
        textHeight = mFontMetrics.bottom - mFontMetrics.top;
        //按文字高度计算采样率，并真正解码图片
        float ratio = srcRec.height() / textHeight;
        mOpts.inJustDecodeBounds = false;
        //Math.floor(ratio) 为整数部分
        mOpts.inSampleSize = (int) Math.floor(ratio) / 2 - 1;
        // The resource is decoded again on every measure pass. After this, srcRec holds the
        // decoded size, not the resource's full size.
        mBitmap = BitmapFactory.decodeResource(getResources(), mSrc, mOpts);
        srcRec = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (gravity == 0) {
            // The icon slot height is textHeight and its width keeps the bitmap's aspect ratio.
            // For example, a 30×60 bitmap with textHeight 20 gives a 10×20 slot at the left edge.
            desRec = new Rect(0, 0, (int) (srcRec.width() * (textHeight / srcRec.height())), (int) (textHeight));
            // The slot is inset on each side by (1 − scale)/2 of its size. A 40×20 slot with scale
            // 0.5 gives insets of 10 and 5, which leaves a centered 20×10 icon.
            int paddingLeft = (int) (desRec.width() * (1 - scale) / 2);
            int paddingTop = (int) (desRec.height() * (1 - scale) / 2);
            paddingDesRec = new Rect(desRec.left + paddingLeft, desRec.top + paddingTop, desRec.right - paddingLeft, desRec.bottom - paddingTop);
        } else {
            // Here the icon slot starts after the text plus distance.
            desRec = new Rect((int) (textWidth + distance), 0, (int) (textWidth + distance + srcRec.width() * (textHeight / srcRec.height())), (int) (textHeight));
            int paddingLeft = (int) (desRec.width() * (1 - scale) / 2);
            int paddingTop = (int) (desRec.height() * (1 - scale) / 2);
            paddingDesRec = new Rect(desRec.left + paddingLeft, desRec.top + paddingTop, desRec.right - paddingLeft, desRec.bottom - paddingTop);
        }
        // When the icon is hidden it is still decoded, but the width covers only the text.
        if (showIcon)
            setMeasuredDimension((int) (textWidth + desRec.width() + distance), (int) textHeight);
        else
            setMeasuredDimension((int) (textWidth), (int) textHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showIcon) {
            if (gravity == 0) {
                // The baseline textHeight/2 − (ascent+descent)/2 centers the glyphs vertically in
                // the line height. With the icon on the left, the text starts after the slot width
                // plus distance.
                canvas.drawText(text, desRec.width() + distance, textHeight / 2 - (mFontMetrics.ascent + mFontMetrics.descent) / 2, mTextPaint);
                canvas.drawBitmap(mBitmap, srcRec, paddingDesRec, mPaint);
            } else {
                canvas.drawText(text, 0, textHeight / 2 - (mFontMetrics.ascent + mFontMetrics.descent) / 2, mTextPaint);
                canvas.drawBitmap(mBitmap, srcRec, paddingDesRec, mPaint);
            }
        } else {
            canvas.drawText(text, 0, textHeight / 2 - (mFontMetrics.ascent + mFontMetrics.descent) / 2, mTextPaint);
        }
    }
}
