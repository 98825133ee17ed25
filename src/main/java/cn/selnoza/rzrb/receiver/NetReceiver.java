/*
 * Keeps the last known connection type, taken when the receiver is made. On each connectivity
 * broadcast it compares the new type with that one. Only a change is passed to the listeners: as
 * Wi-Fi, as none, or as mobile for any other connected type. NetworkStateHelper, in the same
 * package, adds and removes the listeners.
 */
package cn.selnoza.rzrb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives connectivity broadcasts and tells the listeners when the connection changes between
 * Wi-Fi, mobile data and none. A broadcast that leaves the state as it was is not passed on.
 */
public class NetReceiver extends BroadcastReceiver {

    /**
     * Type value used when no network is connected.
     */
    static final int NONE = -1;

    private final List<IOnNetworkStateChangedListener> listeners = new ArrayList<>();
    private int lastType;

    NetReceiver(Context context) {
        lastType = currentType(context);
    }

    void addListener(IOnNetworkStateChangedListener listener) {
        listeners.add(listener);
    }

    void removeListener(IOnNetworkStateChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = currentType(context);
        if (type == lastType) {
            return;
        }
        lastType = type;
        // A copy is walked, so a listener may unregister itself during its callback.
        for (IOnNetworkStateChangedListener listener : new ArrayList<>(listeners)) {
            if (type == ConnectivityManager.TYPE_WIFI) {
                listener.onChangeToWifi();
            } else if (type == NONE) {
                listener.onDisconnected();
            } else {
                listener.onChangeToMobile();
            }
        }
    }

    static int currentType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none.
        return info != null && info.isConnected() ? info.getType() : NONE;
    }

    public interface IOnNetworkStateChangedListener {
        void onChangeToMobile();

        void onChangeToWifi();

        void onDisconnected();
    }
}
