/*
 * Reads the active network from the system ConnectivityManager and reports whether it is connected
 * and of which type. Both public checks go through activeNetwork.
 */
package cn.selnoza.rzrb.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Netutils {

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * ConnectivityManager.TYPE_* of the active network, or -1 when there is none.
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as having no network. Callers then get false or -1
        // rather than an exception.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
