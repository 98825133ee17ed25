// Stand-in for the X5 WebView SDK (not served): X5's ValueCallback, here the android.webkit one.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
