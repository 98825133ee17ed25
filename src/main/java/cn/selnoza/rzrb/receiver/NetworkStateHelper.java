package cn.selnoza.rzrb.receiver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.selnoza.rzrb.MyApplication;

/**
 * Holds the one NetReceiver of the app. init() registers it on the application; unReciver() takes
 * it off while the app is in the background, and registerReceiver() puts it back on return.
 * Screens register() their listener and unregister() it when they are destroyed.
 */
public enum NetworkStateHelper {
    INSTANCE;

    private Context context;
    private NetReceiver receiver;
    private boolean registered;

    public void init(MyApplication application) {
        context = application.getApplicationContext();
        receiver = new NetReceiver(context);
        // The new receiver is not registered yet, whatever an earlier one was.
        registered = false;
        registerReceiver();
    }

    public void register(NetReceiver.IOnNetworkStateChangedListener listener) {
        if (receiver == null) {
            return;
        }
        receiver.addListener(listener);
        registerReceiver();
    }

    public void unregister(NetReceiver.IOnNetworkStateChangedListener listener) {
        if (receiver != null) {
            receiver.removeListener(listener);
        }
    }

    public void unReciver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void registerReceiver() {
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }
}
