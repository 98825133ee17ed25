/*
 * Connects SDKInfoActivity's six TextView fields to views in its layout by id, and clears them
 * again on unbind.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class SDKInfoActivity_ViewBinding implements Unbinder {
  private SDKInfoActivity target;

  @UiThread
  public SDKInfoActivity_ViewBinding(SDKInfoActivity target) {
    // The one-argument form looks the ids up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDKInfoActivity_ViewBinding(SDKInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the hierarchy or the view is not a
    // TextView; the quoted string only names the field in that error.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_sdk_name = Utils.findRequiredViewAsType(source, R.id.tv_sdk_name, "field 'tv_sdk_name'", TextView.class);
    target.tv_mochine_name = Utils.findRequiredViewAsType(source, R.id.tv_mochine_name, "field 'tv_mochine_name'", TextView.class);
    target.tv_orical = Utils.findRequiredViewAsType(source, R.id.tv_orical, "field 'tv_orical'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
  }

  @Override
  public void unbind() {
    SDKInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_sdk_name = null;
    target.tv_mochine_name = null;
    target.tv_orical = null;
    target.tv_style = null;
    target.tv_url = null;
  }
}
