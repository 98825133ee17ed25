/*
 * Sets WebIntrodutionActivity's four view fields from views found by id under a root view, and
 * unbind sets them to null again. A lookup throws if its id is missing or the view has the wrong
 * type, and unbind can only be called once.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class WebIntrodutionActivity_ViewBinding implements Unbinder {
  private WebIntrodutionActivity target;

  @UiThread
  public WebIntrodutionActivity_ViewBinding(WebIntrodutionActivity target) {
    // The window's decor view is used as the root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebIntrodutionActivity_ViewBinding(WebIntrodutionActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // has the wrong class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebIntrodutionActivity target = this.target;
    // Setting target to null first is what lets a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.line = null;
    target.mineScroll = null;
  }
}
