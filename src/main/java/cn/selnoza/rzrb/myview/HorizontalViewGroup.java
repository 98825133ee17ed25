package cn.selnoza.rzrb.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Lays its children out in one row and tells where each one is.
 */
public class HorizontalViewGroup extends LinearLayout {

    public static class Point {
        public int left;
        public int width;
    }

    public HorizontalViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Left edge and width of each child, valid once laid out.
     */
    public Point[] getChildViewPosition() {
        Point[] points = new Point[getChildCount()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
            points[i].left = getChildAt(i).getLeft();
            points[i].width = getChildAt(i).getWidth();
        }
        return points;
    }
}
