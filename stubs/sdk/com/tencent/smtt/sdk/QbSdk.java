// Stand-in for the X5 WebView SDK (not served): there is no X5 core to download or load, so initialisation
// reports at once that the system WebView (android.webkit) is used.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Loaded);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    // Nothing is ever downloaded, so the listener is never called.
    public static void setTbsListener(TbsListener listener) {
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }
}
