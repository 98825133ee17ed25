package cn.selnoza.rzrb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selnoza.rzrb.MyApplication;

/**
 * The app's two preference files: "config" for settings and state, "cache" for cached lists and
 * server answers. Both are read through MyApplication.APP, which is set before the first call.
 */
public class SPUtils {

    private static final String SP_NAME = "config";
    private static final String CACHE_NAME = "cache";

    /**
     * Opens both files once at start-up so their first read does not wait on disk.
     */
    public static void initSP(MyApplication app) {
        app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        app.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSP() {
        return MyApplication.APP.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getCacheSp() {
        return MyApplication.APP.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }
}
