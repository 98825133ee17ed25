// Stand-in for the X5 WebView SDK (not served): the callback a full-screen (video) view is closed with.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
