/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id under a root
 * view and stores it in the matching activity field. It also routes clicks on the get-code and
 * register buttons to onViewClicked. unbind clears those fields and removes the two listeners, and
 * it may run only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listener without looking the view up again.
   */
  private View getVerifyView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mRegNumberText = Utils.findRequiredViewAsType(source, R.id.reg_number_text, "field 'mRegNumberText'", EditText.class);
    target.mRegNumber = Utils.findRequiredViewAsType(source, R.id.reg_number, "field 'mRegNumber'", LinearLayout.class);
    target.mRegNickText = Utils.findRequiredViewAsType(source, R.id.reg_nick_text, "field 'mRegNickText'", EditText.class);
    target.mRegNick = Utils.findRequiredViewAsType(source, R.id.reg_nick, "field 'mRegNick'", LinearLayout.class);
    target.mRegPassText = Utils.findRequiredViewAsType(source, R.id.reg_pass_text, "field 'mRegPassText'", EditText.class);
    target.mRegPass = Utils.findRequiredViewAsType(source, R.id.reg_pass, "field 'mRegPass'", LinearLayout.class);
    target.mRegPass1Text = Utils.findRequiredViewAsType(source, R.id.reg_pass1_text, "field 'mRegPass1Text'", EditText.class);
    target.mRegPass1 = Utils.findRequiredViewAsType(source, R.id.reg_pass1, "field 'mRegPass1'", LinearLayout.class);
    target.mRegVerifyText = Utils.findRequiredViewAsType(source, R.id.reg_verify_text, "field 'mRegVerifyText'", EditText.class);
    // The view is fetched once and then used for the field, the listener and getVerifyView, so all
    // three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.reg_get_verify, "field 'mRegGetVerify' and method 'onViewClicked'");
    target.mRegGetVerify = Utils.castView(view, R.id.reg_get_verify, "field 'mRegGetVerify'", TextView.class);
    getVerifyView = view;
    // Butter Knife's debouncing listener ignores extra clicks that come before the first one has
    // been handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRegVerify = Utils.findRequiredViewAsType(source, R.id.reg_verify, "field 'mRegVerify'", LinearLayout.class);
    target.mRegInfo = Utils.findRequiredViewAsType(source, R.id.reg_info, "field 'mRegInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call hits the check above.
    this.target = null;

    target.mRegNumberText = null;
    target.mRegNumber = null;
    target.mRegNickText = null;
    target.mRegNick = null;
    target.mRegPassText = null;
    target.mRegPass = null;
    target.mRegPass1Text = null;
    target.mRegPass1 = null;
    target.mRegVerifyText = null;
    target.mRegGetVerify = null;
    target.mRegVerify = null;
    target.mRegInfo = null;
    target.mRegister = null;
    target.mLogin = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
