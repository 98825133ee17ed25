/*
 * Thin wrappers over android.util.Log: d and e take the caller's tag, while w logs under the fixed
 * tag below.
 */
package cn.selnoza.rzrb.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "rzrb";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
