/*
 * Glide bitmap transformation that centre-crops the source to the requested size, then repaints it
 * through a shader onto a pooled ARGB bitmap as a rounded rectangle. It then repaints the chosen
 * corners as squares. The radius and the four corner flags form a string key that drives the
 * disk-cache key, equals and hashCode, so Glide treats two instances with the same settings as the
 * same transformation.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the target's size from its centre and rounds its
 * corners by radius pixels, except the corners named in setExceptCorner.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    /**
     * The context is not used. The radius is in pixels, which is why CornorCenterCrop converts dp
     * before passing it.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true keeps that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // These flags are part of key(), so setting them changes the cache key and equality of
        // this instance.
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        // ARGB_8888 with alpha, so the area outside the rounded corners stays transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap is the same size as the canvas, so every shape drawn with this paint
        // maps pixel for pixel onto the cropped source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each excepted corner is filled again with a radius×radius square from the same shader,
        // covering the rounded edge. For example, with radius 10 on a 100×80 image, the
        // bottom-right square spans x 90..100 and y 70..80.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        // Detaches the canvas from result before the bitmap is handed back.
        canvas.setBitmap(null);
        // centerCrop may return the input itself. Only an intermediate bitmap it made goes back to
        // the pool, since toTransform stays Glide's.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private String key() {
        // For example, radius 10 with only top-left excepted gives the class name followed by
        // "10.0truefalsefalsefalse".
        return getClass().getName() + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && key().equals(((CornerTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
