/*
 * Writes and reads single values in one private preference file. It picks the SharedPreferences
 * method by checking the runtime type against an instanceof chain, in the same order for put and
 * get.
 */
package cn.selnoza.rzrb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed get/put on the "sp_util" preference file. The type follows the value (or the default on
 * get): String, Integer, Long, Float or Boolean.
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_util";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text. For example, a
            // Double 1.5 becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after this sees the new value.
        editor.apply();
    }

    /**
     * A key must be read with a default of the same type it was stored with. Reading an int key
     * with a Long default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // This line is reached for a String, a null or any other default, which is turned into
        // text. The result here is therefore a String or null.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
