// Stand-in for the X5 WebView SDK (not served): listener for X5 core download/installation.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int progress);

    void onInstallFinish(int progress);

    void onDownloadProgress(int progress);
}
