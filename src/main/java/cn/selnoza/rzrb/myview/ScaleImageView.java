/*
 * Pinch-zoom and drag image view that drives its own image matrix from touch events. Each event
 * starts from the displayed matrix. A drag or pinch is rebuilt from the snapshot in savedMatrix,
 * using the start point, pivot and spacing saved when the gesture began. When fingers lift, a
 * scale below the fit scale is raised back, and edges are pulled in or the image is centred.
 * setInitScale reads the drawable, so a drawable must be set before calling it. Until it is
 * called, the intrinsic sizes stay 0 and initScale stays 1.
 */
package cn.selnoza.rzrb.myview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.selnoza.rzrb.util.CommonUtil;

public class ScaleImageView extends ImageView {
	Context context;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	/**
	 * initScale is the fit-to-width scale from setInitScale, imgRelW/imgRelH are the drawable's
	 * intrinsic size, and screenW/screenH, taken from CommonUtil, serve as the bounds for all edge
	 * checks.
	 */
	private float initScale = 1f, screenW, screenH, imgRelW, imgRelH;
	/**
	 * Nine-entry buffer that refreshScaleValues fills from the displayed matrix and that is read
	 * through the Matrix index constants.
	 */
	private float[] scaleValue;

	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	/**
	 * DRAG after the first finger goes down, ZOOM only once a second finger lands more than 10 px
	 * away, NONE after a non-last finger lifts.
	 */
	int mode = NONE;

	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;

	public ScaleImageView(Context context) {
		super(context);
		init(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		int[] s = CommonUtil.getScreenSize(this.context);
		screenW = s[0];
		screenH = s[1];
		scaleValue = new float[9];
	}

	/**
	 * Fits the image to the screen width, e.g. screen 1080 wide and drawable 540 wide gives
	 * initScale 2.
	 */
	public void setInitScale() {
		imgRelW = this.getDrawable().getIntrinsicWidth();
		imgRelH = this.getDrawable().getIntrinsicHeight();

		initScale = screenW / imgRelW;
	}

	/** 计算两个触摸点间的距离 */
	private float spacing(MotionEvent event) {
		// Straight-line distance between pointers 0 and 1, so the event must carry at least two
		// pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** 两个触摸点间的中点 */
	private void midPoint(MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		mid.set(x / 2, y / 2);
	}

	/** 以当前图片的中心作为缩放中点 */
	private void midPoint() {
		refreshScaleValues();

		// Pivot is the centre of the drawn image (scale times half the intrinsic size plus
		// translation), e.g. scale 2, width 540, transX -100 gives 440. The X scale entry is used
		// for both axes.
		float x = scaleValue[0] * imgRelW / 2 + scaleValue[Matrix.MTRANS_X];
		float y = scaleValue[0] * imgRelH / 2 + scaleValue[Matrix.MTRANS_Y];
		mid.set(x, y);
	}

	private void refreshScaleValues() {
		// Reads the displayed matrix, which lags the local matrix until setImageMatrix is called.
		Matrix m = this.getImageMatrix();
		m.getValues(scaleValue);
	}

	/** 刷新图片位置，保证图片能完全显示或者在 view 内居中显示 */
	private void refreshImagePos() {
		refreshScaleValues();

		float curScale = scaleValue[Matrix.MSCALE_X];

		float curImgW = imgRelW * curScale;
		float curImgH = imgRelH * curScale;

		float left = scaleValue[Matrix.MTRANS_X];
		float top = scaleValue[Matrix.MTRANS_Y];

		// Computes a shift, not a position: wider than the screen with a gap at the left moves by
		// -left, with a gap at the right closes it to screenW, and narrower centres it. E.g. width
		// 800, screen 1080, left 100 gives (1080-800)/2-100 = 40, moving left to 140.
		if (left > 0 || left + curImgW < screenW) {
			if (curImgW > screenW) {
				// 大图
				if (left > 0) {
					left = -left;
				} else {
					left = screenW - (left + curImgW);
				}
			} else {
				// 小图
				left = (screenW - curImgW) / 2 - left;
			}
		} else {
			left = 0;
		}

		// Same rules vertically against screenH.
		if (top > 0 || top + curImgH < screenH) {
			if (curImgH > screenH) {
				if (top > 0) {
					top = -top;
				} else {
					top = screenH - (top + curImgH);
				}
			} else {
				top = (screenH - curImgH) / 2 - top;
			}
		} else {
			top = 0;
		}
		// Only changes the local matrix; it shows once onTouchEvent calls setImageMatrix.
		matrix.postTranslate(left, top);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		try {
			// Set on every event so the view draws through the matrix instead of a fitting scale
			// type.
			setScaleType(ScaleType.MATRIX);

			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN://只有一个手指按下
					// Starting from the displayed matrix lets a new drag continue from where the
					// last gesture left the image.
					matrix.set(getImageMatrix());
					savedMatrix.set(matrix);
					start.set(event.getX(), event.getY());
					mode = DRAG;
					break;

				case MotionEvent.ACTION_POINTER_DOWN://不只一个手指按下
					oldDist = spacing(event);
					// Spacing of 10 px or less is ignored, which keeps oldDist away from zero as a
					// divisor later.
					if (oldDist > 10f) {
						Log.d("Infor", "oldDist" + oldDist);
						savedMatrix.set(matrix);
						midPoint();
						mode = ZOOM;
					}
					break;

				case MotionEvent.ACTION_MOVE:
					refreshScaleValues();
					if (mode == DRAG) {
						float curScale = scaleValue[Matrix.MSCALE_X];
						float left = scaleValue[Matrix.MTRANS_X];
						// The parent may intercept when the left edge is already inside the view
						// and the finger moves right, or the right edge is inside and the finger
						// moves left. Otherwise the view claims the gesture and translates
						// savedMatrix by the total offset from start.
						if (left > 0 && event.getX() > start.x) {
							getParent().requestDisallowInterceptTouchEvent(false);
						} else if (imgRelW * curScale + left < screenW && event.getX() < start.x) {
							getParent().requestDisallowInterceptTouchEvent(false);
						} else {
							getParent().requestDisallowInterceptTouchEvent(true);

							matrix.set(savedMatrix);
							matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
						}
					} else if (mode == ZOOM) {
						getParent().requestDisallowInterceptTouchEvent(true);

						float newDist = spacing(event);
						if (newDist > 10f) {
							matrix.set(savedMatrix);
							// Ratio against the spacing at zoom start, applied to savedMatrix so
							// moves do not compound, e.g. 200 px to 300 px gives 1.5. Factors
							// outside 0.1 to 10 are dropped.
							float scale = newDist / oldDist;
							if (scale < 10 && scale > 0.1) {
								matrix.postScale(scale, scale, mid.x, mid.y);
							}
						}
					}
					break;

				case MotionEvent.ACTION_POINTER_UP://非最后一个抬起，还有手指按下
					refreshScaleValues();
					float curScale = scaleValue[Matrix.MSCALE_X];
					// Restores the fit scale around mid, e.g. current 1 and initScale 2 scales by
					// 2. setImageMatrix runs first so refreshImagePos reads the corrected values.
					if (curScale < initScale) {
						float scale = initScale / curScale;
						matrix.postScale(scale, scale, mid.x, mid.y);
						setImageMatrix(matrix);
					}
					refreshImagePos();

					// The remaining finger does not drag until a fresh ACTION_DOWN sets DRAG
					// again.
					mode = NONE;
					break;

				case MotionEvent.ACTION_UP://最后一个抬起
					refreshImagePos();
					break;

				default:
					break;
			}

			// Publishes the local matrix after every event type.
			setImageMatrix(matrix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true for every event, so the view keeps receiving the whole gesture.
		return true;
	}
}
