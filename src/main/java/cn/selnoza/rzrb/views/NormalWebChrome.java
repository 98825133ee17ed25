/*
 * X5 WebChromeClient that mirrors load progress on an optional ProgressBar and handles a page's
 * full-screen custom view. onShowCustomView adds the view over the container, saves the activity's
 * requested orientation, and switches to landscape full screen. onHideCustomView removes the view,
 * restores orientation and window flags, then tells the page. mCustomView being non-null marks
 * full screen as active.
 */
package cn.selnoza.rzrb.views;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page's load progress on a ProgressBar, and a page's full-screen (video) view over the
 * given container, in landscape.
 */
public class NormalWebChrome extends WebChromeClient {
    private Activity mActivity;
    private ViewGroup mContainer;
    private ProgressBar mProgress;
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCallback;
    /**
     * The orientation requested before full screen, put back on hide.
     */
    private int mOrientation;

    public NormalWebChrome() {
    }

    public NormalWebChrome(ProgressBar progress) {
        mProgress = progress;
    }

    public NormalWebChrome(Activity activity, ViewGroup container, ProgressBar progress) {
        mActivity = activity;
        mContainer = container;
        mProgress = progress;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mProgress != null) {
            mProgress.setProgress(newProgress);
            // Hidden at 100 and shown again below it, so the next load brings the bar back.
            mProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Without a container, or while a custom view is already shown, the new one is declined at
        // once through its callback.
        if (mContainer == null || mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCallback = callback;
        // Gives the custom view a black background across the whole container it fills.
        view.setBackgroundColor(Color.BLACK);
        mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mOrientation = mActivity.getRequestedOrientation();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mContainer.removeView(mCustomView);
        mCustomView = null;
        mActivity.setRequestedOrientation(mOrientation);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The page is told last, after the view has left the container and the window settings are
        // restored.
        mCallback.onCustomViewHidden();
    }
}
