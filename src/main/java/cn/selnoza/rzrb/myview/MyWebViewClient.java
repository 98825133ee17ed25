/*
 * Forwards a WebView's start, finish and error callbacks to one MyWebView.MyWebViewClientListener.
 * After each finished load, it runs a script that reads the first img element's src and passes it
 * to the listener as the share image. With no listener set, nothing is forwarded and the script is
 * not run.
 */
package cn.selnoza.rzrb.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page-load callbacks of {@link MyWebView}, passed on to its listener. The first image of a
 * loaded page becomes the share image.
 */
public class MyWebViewClient extends WebViewClient {
    /**
     * Script that returns the first img src, or an empty string when the page has none.
     */
    private static final String FIRST_IMAGE = "(function(){var i=document.getElementsByTagName('img');"
            + "return i.length>0?i[0].src:'';})()";

    private MyWebView.MyWebViewClientListener listener;

    public MyWebViewClient(Context context) {
    }

    public void setListener(MyWebView.MyWebViewClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener == null) {
            return;
        }
        listener.onPageFinished();
        // The callback arrives later, so the listener is checked again inside it.
        view.evaluateJavascript(FIRST_IMAGE, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The value is a JSON string: "" when the page has no image.
                if (listener != null && value != null && value.length() > 2 && value.startsWith("\"")) {
                    // evaluateJavascript returns the result JSON-encoded, so the quotes are cut:
                    // "a.jpg" becomes a.jpg, and the two-character "" of an image-less page is
                    // skipped.
                    listener.setShareImg(value.substring(1, value.length() - 1));
                }
            }
        });
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceiveError(view, errorCode, description, failingUrl);
        }
    }
}
