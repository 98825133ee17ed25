/*
 * Connects LoginActivity's fields to the views in its layout and sends clicks on five views to the
 * activity's single onViewClicked(View) handler. The constructor looks up each required view in
 * the source tree and stores it in the activity. For each clickable view it also keeps the view in
 * a private field, so unbind can detach its listener later. unbind clears the activity's view
 * fields and the listeners, and a second call throws.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296649;

  private View view2131296652;

  private View view2131296657;

  private View view2131296658;

  private View view2131297004;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the required lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or the view has a different type.
   * The string argument only names the field or method in that error message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginNumberText = Utils.findRequiredViewAsType(source, R.id.login_number_text, "field 'mLoginNumberText'", EditText.class);
    target.mLoginNumber = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'mLoginNumber'", LinearLayout.class);
    target.mLoginPassText = Utils.findRequiredViewAsType(source, R.id.login_pass_text, "field 'mLoginPassText'", EditText.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", LinearLayout.class);
    // The login view both fills mLogin and gets a click listener. It is therefore looked up
    // untyped once, then cast, and the same view is kept in view2131296649 for unbind.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    view2131296649 = view;
    // All five listeners call the same onViewClicked, which must tell the views apart by the View
    // passed in. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'mLoginForget' and method 'onViewClicked'");
    target.mLoginForget = Utils.castView(view, R.id.login_forget, "field 'mLoginForget'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoginDivide = Utils.findRequiredViewAsType(source, R.id.login_divide, "field 'mLoginDivide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
    target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
    target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    // title_right is bound only for clicks and fills no field of the activity.
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeat call fail here, instead of dereferencing the listener
    // fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginNumberText = null;
    target.mLoginNumber = null;
    target.mLoginPassText = null;
    target.mLoginPassword = null;
    target.mLogin = null;
    target.mLoginForget = null;
    target.mLoginDivide = null;
    target.mLoginQq = null;
    target.mLoginWechat = null;
    target.mInfo = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
  }
}
