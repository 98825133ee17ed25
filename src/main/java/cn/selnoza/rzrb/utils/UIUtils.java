/*
 * Converts dp and sp values to pixels, and reads the pixel size of an activity's display.
 */
package cn.selnoza.rzrb.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class UIUtils {

    public static int dp2px(float dp) {
        // Uses the system Resources' metrics, so no Context is needed. The cast truncates: 1.5 dp
        // at density 3 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Width of the activity's display in pixels, in its current orientation.
     */
    public static int getWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Each call fills a new DisplayMetrics, so getWidth and getHeight each read the display
        // afresh.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
