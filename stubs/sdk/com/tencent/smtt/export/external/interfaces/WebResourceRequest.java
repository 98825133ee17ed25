// Stand-in for the X5 WebView SDK (not served): the request of a failed load, read from android.webkit's.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
