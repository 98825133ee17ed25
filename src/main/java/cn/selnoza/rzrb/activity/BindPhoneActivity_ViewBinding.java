/*
 * Butter Knife binding for BindPhoneActivity. It finds each required view, stores it in the
 * matching activity field, and sends clicks on the get-verify and register views to onViewClicked,
 * which switches on the view id. The one-argument constructor searches the window's decor view, so
 * the activity's layout must already be set. unbind clears every field and both listeners, and a
 * second call throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Hold the register view (view2131296853) and the get-verify view (view2131296841) so unbind can
   * detach their click listeners.
   */
  private View view2131296853;

  private View view2131296841;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has the wrong type.
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mRegNumberText = Utils.findRequiredViewAsType(source, R.id.reg_number_text, "field 'mRegNumberText'", EditText.class);
    target.mRegNumber = Utils.findRequiredViewAsType(source, R.id.reg_number, "field 'mRegNumber'", LinearLayout.class);
    target.mRegPassText = Utils.findRequiredViewAsType(source, R.id.reg_pass_text, "field 'mRegPassText'", EditText.class);
    target.mRegPass = Utils.findRequiredViewAsType(source, R.id.reg_pass, "field 'mRegPass'", LinearLayout.class);
    target.mRegPass1Text = Utils.findRequiredViewAsType(source, R.id.reg_pass1_text, "field 'mRegPass1Text'", EditText.class);
    target.mRegPass1 = Utils.findRequiredViewAsType(source, R.id.reg_pass1, "field 'mRegPass1'", LinearLayout.class);
    target.mRegVerifyText = Utils.findRequiredViewAsType(source, R.id.reg_verify_text, "field 'mRegVerifyText'", EditText.class);
    // A clickable view is looked up once, cast for its field, and kept so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.reg_get_verify, "field 'mRegGetVerify' and method 'onViewClicked'");
    target.mRegGetVerify = Utils.castView(view, R.id.reg_get_verify, "field 'mRegGetVerify'", TextView.class);
    view2131296841 = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled, then passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegVerify = Utils.findRequiredViewAsType(source, R.id.reg_verify, "field 'mRegVerify'", LinearLayout.class);
    target.mRegInfo = Utils.findRequiredViewAsType(source, R.id.reg_info, "field 'mRegInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A null target means the bindings were already cleared; the target is set to null before the
    // fields so this check stops a second run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mRegNumberText = null;
    target.mRegNumber = null;
    target.mRegPassText = null;
    target.mRegPass = null;
    target.mRegPass1Text = null;
    target.mRegPass1 = null;
    target.mRegVerifyText = null;
    target.mRegGetVerify = null;
    target.mRegVerify = null;
    target.mRegInfo = null;
    target.mRegister = null;

    // Listeners are removed through the kept references, since the activity fields are already
    // null at this point.
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
