package cn.selnoza.rzrb.utils;

import android.app.Activity;
import android.content.Intent;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.activity.PayActivity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API registered under the app's WeChat id.
 */
public class CombWXAPI {

    private static IWXAPI api;

    private static IWXAPI getApi(Activity activity) {
        if (api == null) api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        return api;
    }

    /**
     * Opens WeChat for the mini program; when WeChat cannot be reached the user is told so.
     */
    public static void jumpToWXMiniApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (!getApi(activity).registerApp(PayActivity.WEIXID) || intent == null) {
            MyApplication.show("请先安装微信");
            return;
        }
        activity.startActivity(intent);
    }
}
