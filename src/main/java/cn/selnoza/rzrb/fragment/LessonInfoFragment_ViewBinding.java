/*
 * Binds LessonInfoFragment's single WebView field from the inflated layout and nulls it on unbind.
 * The lookup is required, so a missing or mistyped view fails at bind time.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class LessonInfoFragment_ViewBinding implements Unbinder {
  private LessonInfoFragment target;

  @UiThread
  public LessonInfoFragment_ViewBinding(LessonInfoFragment target, View source) {
    this.target = target;

    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  /**
   * target is cleared before the field, so calling unbind a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
  }
}
