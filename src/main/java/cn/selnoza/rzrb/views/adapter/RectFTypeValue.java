/*
 * Interpolates a RectF animation edge by edge. Left, top, right and bottom each move in a straight
 * line, so left going from 0 to 100 at fraction 0.25 gives 25. If built with a rectangle, that one
 * object is overwritten and returned each frame instead of a new one.
 */
package cn.selnoza.rzrb.views.adapter;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

/**
 * 矩形估值器
 */
public class RectFTypeValue implements TypeEvaluator<RectF> {

	private RectF mRect;

	public RectFTypeValue() {
	}

	public RectFTypeValue(RectF rect) {
		mRect = rect;
	}

	@Override
	public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
		float left = startValue.left + (endValue.left - startValue.left)
				* fraction;
		float top = startValue.top + (endValue.top - startValue.top) * fraction;
		float right = startValue.right + (endValue.right - startValue.right)
				* fraction;
		float bottom = startValue.bottom + (endValue.bottom - startValue.bottom)
				* fraction;
		if (mRect == null) {
			return new RectF(left, top, right, bottom);
		} else {
			mRect.set(left, top, right, bottom);
			return mRect;
		}
	}
}
