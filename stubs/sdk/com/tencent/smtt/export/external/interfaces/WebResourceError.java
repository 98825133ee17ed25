// Stand-in for the X5 WebView SDK (not served): the error of a failed load, read from android.webkit's.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
