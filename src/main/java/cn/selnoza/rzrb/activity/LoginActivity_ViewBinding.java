/*
 * Binds the login screen's views into fields of a LoginActivity and sends clicks on five of them
 * to its onViewClicked(View). unbind undoes both. The constructor looks up each view by resource
 * id under the given root and fails if a view is missing or has the wrong type. It keeps the
 * clickable views in its own fields so unbind can detach their listeners later. unbind may run
 * only once; a second call throws because target has already been cleared.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Clickable views kept after binding so unbind can remove their listeners: the login, forgot,
   * title-right, QQ and WeChat views, one per field.
   */
  private View view2131296649;

  private View view2131296652;

  private View view2131297004;

  private View view2131296657;

  private View view2131296658;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class.
    target.mLoginNumberText = Utils.findRequiredViewAsType(source, R.id.login_number_text, "field 'mLoginNumberText'", EditText.class);
    target.mLoginNumber = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'mLoginNumber'", LinearLayout.class);
    target.mLoginPassText = Utils.findRequiredViewAsType(source, R.id.login_pass_text, "field 'mLoginPassText'", EditText.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    view2131296649 = view;
    // All five click listeners call the same onViewClicked and pass the clicked view, so the
    // activity must tell them apart by id. The debouncing base class drops a click that arrives
    // right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'mLoginForget' and method 'onViewClicked'");
    target.mLoginForget = Utils.castView(view, R.id.login_forget, "field 'mLoginForget'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginDivide = Utils.findRequiredViewAsType(source, R.id.login_divide, "field 'mLoginDivide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onViewClicked'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
    target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
    target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the activity's fields below can still be
    // cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginNumberText = null;
    target.mLoginNumber = null;
    target.mLoginPassText = null;
    target.mLoginPassword = null;
    target.mLogin = null;
    target.mLoginForget = null;
    target.mLoginDivide = null;
    target.title_right = null;
    target.mLoginQq = null;
    target.mLoginWechat = null;
    target.mInfo = null;
    target.mCheckbox = null;

    // Listeners are set to null so the views stop referencing the anonymous classes that hold the
    // activity.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
