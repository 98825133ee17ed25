/*
 * WebViewClient that shows an optional ProgressBar when a page starts and hides it when the page
 * finishes or an error is reported. With no bar, every callback does nothing.
 */
package cn.selnoza.rzrb.views;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the ProgressBar while a page loads.
 */
public class NormalWebClient extends WebViewClient {
    private ProgressBar mProgress;

    public NormalWebClient() {
    }

    public NormalWebClient(ProgressBar progress) {
        mProgress = progress;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        showProgress(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        showProgress(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors hide the bar too, so it is not left showing when a load fails.
        showProgress(false);
    }

    private void showProgress(boolean show) {
        if (mProgress != null) {
            mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
