/*
 * Binds the web view and sure button of a PolicyActivity to its fields. Debounced taps on sure go
 * to onViewClicked, which takes no arguments. unbind may run once; it clears both fields and
 * detaches the listener kept in view7f0802b9.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  private View view7f0802b9;

  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    target.mAboutWeb = Utils.findRequiredViewAsType(source, R.id.about_web, "field 'mAboutWeb'", WebView.class);
    // The sure view is both a field and a click source, so it is found once, cast to TextView and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view7f0802b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mAboutWeb = null;
    target.sure = null;

    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
  }
}
