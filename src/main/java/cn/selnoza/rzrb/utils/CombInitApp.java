/*
 * initWebView prepares the Tencent X5 browser core, and initApp starts MobSDK and the JPush
 * service, both on the application context.
 */
package cn.selnoza.rzrb.utils;

import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.MyApplication;

import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * Starts the third-party SDKs; called only once the user has accepted the privacy terms.
 */
public class CombInitApp {

    public static void initWebView() {
        // Lets the X5 core be fetched over mobile data, not only over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings are handed over before initX5Environment so they apply to this start.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(MyApplication.APP, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                // false means the X5 core did not load and pages use the system WebView.
                LogUtils.d("CombInitApp", "x5 loaded: " + x5Loaded);
            }
        });
    }

    public static void initApp() {
        MobSDK.init(MyApplication.APP);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(MyApplication.APP);
    }
}
