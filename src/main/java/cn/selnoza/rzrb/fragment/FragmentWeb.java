package cn.selnoza.rzrb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.selnoza.rzrb.myview.MyWebView;

/**
 * A web page tab of the older screens: shows the "url" argument in a MyWebView.
 */
public class FragmentWeb extends Fragment {
    private MyWebView webView;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && url == null)
            url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyWebView view = getWebView();
        if (!TextUtils.isEmpty(url) && view.getUrl() == null)
            view.loadUrl(url);
        return view;
    }

    /**
     * The view is made on first use, so a page selected before its view exists can be set up.
     */
    public MyWebView getWebView() {
        if (webView == null && getActivity() != null)
            webView = new MyWebView(getActivity());
        return webView;
    }

    /**
     * Loads url unless it is already the page shown; before the view exists it is kept for
     * onCreateView.
     */
    public void setUrl(String url) {
        if (url == null || (url.equals(this.url) && webView != null && webView.getUrl() != null))
            return;
        toUrl(url);
    }

    /**
     * Always (re)loads url.
     */
    public void toUrl(String url) {
        this.url = url;
        if (webView != null && !TextUtils.isEmpty(url))
            webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        if (webView != null)
            webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
