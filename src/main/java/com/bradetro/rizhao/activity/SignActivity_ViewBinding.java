/*
 * Connects SignActivity's avatar image, back row and score view to its fields and sends clicks on
 * the back row to onViewClicked(). Only the back row's view is kept in a field, so that unbind can
 * remove its listener. unbind clears all three fields and throws IllegalStateException if called a
 * second time. The score view's own click listener is set by the activity, not here.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.SignView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131296927;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mSignIcon = Utils.findRequiredViewAsType(source, R.id.sign_icon, "field 'mSignIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_back, "field 'mSignBack' and method 'onViewClicked'");
    target.mSignBack = Utils.castView(view, R.id.sign_back, "field 'mSignBack'", LinearLayout.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The layout's score view must be a SignView, or the lookup throws.
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", SignView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignIcon = null;
    target.mSignBack = null;
    target.mScore = null;

    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
