/*
 * Aligns local timestamps with server time and persists time, token and version values in the
 * SharedPreferences from SPUtils.getSP. generateServerTime adds the offset held by
 * MyApplication.serverInfo, and sign defers entirely to SignUtil. Each stored value has its own
 * key with save, load and clear methods.
 */
package cn.selnoza.rzrb.utils;

import android.content.SharedPreferences;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.utils.sign.SignUtil;

public class SignUtils {

    public static String sign(String time) {
        return SignUtil.sign(time);
    }

    public static long generateServerTime(long localTime) {
        // For example, local 1000 with an app time of 250 gives 1250, while a negative app time
        // shifts backwards.
        long serverTime = localTime + MyApplication.serverInfo.getAppTime();
        return serverTime;
    }

    public static String generateServerTimeStr(long localTime) {
        long serverTime = generateServerTime(localTime);
        return serverTime + "";
    }

    /**
     * 加载
     */
    public static long loadTime() {
        SharedPreferences sp = SPUtils.getSP();
        // Integer.MAX_VALUE is returned for an absent key, and clearTime writes that same value,
        // so cleared and never-saved times read back alike.
        return sp.getLong("server_time", Integer.MAX_VALUE);

    }
    /**
     * 存储
     */
    public static void saveServerTime(long time) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no result.
        SPUtils.getSP().edit().putLong("server_time", time).apply();
    }

    public static void clearTime() {
        SPUtils.getSP().edit().putLong("server_time", Integer.MAX_VALUE).apply();
    }

    public static void saveToken(String token){
        SPUtils.getSP().edit().putString("server_token", token).apply();
    }
    public static void clearToken(){
        SPUtils.getSP().edit().putString("server_token", "").apply();
    }

    public static String loadToken(){
        SharedPreferences sp = SPUtils.getSP();
        return sp.getString("server_token", "");
    }

    public static void saveVersion(String version){

        SPUtils.getSP().edit().putString("server_version", version).apply();
    }
    public static String loadVersion(){
        SharedPreferences sp = SPUtils.getSP();
        return sp.getString("server_version", "");
    }

    public static void clearVersion(){
        SPUtils.getSP().edit().putString("server_version", "").apply();
    }

}
