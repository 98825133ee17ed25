/*
 * Butterknife binding for NewsWebFragment: the constructor finds the container, the progress bar
 * and the web view in the inflated layout and stores them in the fragment's fields, failing if any
 * is missing. unbind clears all three fields and drops the fragment, and a second unbind throws
 * IllegalStateException.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class NewsWebFragment_ViewBinding implements Unbinder {
  private NewsWebFragment target;

  @UiThread
  public NewsWebFragment_ViewBinding(NewsWebFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.line = null;
    target.web = null;
  }
}
