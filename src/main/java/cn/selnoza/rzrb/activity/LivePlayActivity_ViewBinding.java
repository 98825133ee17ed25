/*
 * Binds LivePlayActivity's web and pro fields to their layout views and throws at construction if
 * either is missing or of another type. unbind nulls both fields and throws if called twice. There
 * are no click listeners, so no view references are kept beyond the activity's fields.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayActivity_ViewBinding(LivePlayActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.pro = null;
  }
}
