package cn.selnoza.rzrb.manager;

import android.content.Intent;
import android.text.TextUtils;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.LoginActivity;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.utils.SPUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Keeps the logged-in user in MyApplication.cUser and, as JSON, in SPUtils.getSP() under "user".
 */
public class UserManager {

    private static final String KEY_USER = "user";

    /**
     * Reads the stored user into MyApplication.cUser and returns it; null when nobody is logged in.
     */
    public static User loadUser() {
        String json = SPUtils.getSP().getString(KEY_USER, null);
        MyApplication.cUser = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
        return MyApplication.cUser;
    }

    public static void saveUser(User user) {
        MyApplication.cUser = user;
        SPUtils.getSP().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        notifyScreens(user);
    }

    public static void loginOut() {
        MyApplication.cUser = null;
        SPUtils.getSP().edit().remove(KEY_USER).apply();
        notifyScreens(null);
    }

    /** Tells the open screens, and through them their fragments, that the signed-in user changed. */
    private static void notifyScreens(User user) {
        for (BaseActivity activity : new ArrayList<>(MyApplication.mActivitys)) {
            activity.onUserChange(user);
        }
    }

    public static boolean isLogin() {
        return MyApplication.cUser != null;
    }

    /**
     * Returns true when a user is logged in; otherwise opens LoginActivity and returns false.
     */
    public static boolean isLoginOr2login() {
        if (isLogin()) {
            return true;
        }
        Intent intent = new Intent(MyApplication.APP, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.APP.startActivity(intent);
        return false;
    }

    /**
     * The logged-in user's appuserId, or "" when nobody is logged in.
     */
    public static String getUserId() {
        return isLogin() ? MyApplication.cUser.getAppuserId() : "";
    }
}
