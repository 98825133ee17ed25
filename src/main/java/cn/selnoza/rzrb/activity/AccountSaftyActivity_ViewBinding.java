/*
 * Connects AccountSaftyActivity's view fields to views found by id and forwards clicks on six rows
 * to onViewClicked. The constructor assigns the fields and installs the listeners, keeping each
 * clicked view in a private field so unbind can remove its listener later. unbind clears every
 * field and those six listeners, and it may run only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class AccountSaftyActivity_ViewBinding implements Unbinder {
  private AccountSaftyActivity target;

  /**
   * Each of these six fields holds one row view whose click listener is set in the constructor and
   * cleared in unbind.
   */
  private View view2131296761;

  private View view2131296577;

  private View view2131296756;

  private View view2131296825;

  private View view2131297107;

  private View view2131296458;

  public AccountSaftyActivity_ViewBinding(AccountSaftyActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSaftyActivity_ViewBinding(final AccountSaftyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with that id exists under source; the quoted text
    // names the field in that error.
    target.mAccountSafty = Utils.findRequiredViewAsType(source, R.id.account_safty, "field 'mAccountSafty'", LinearLayout.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", TextImageView.class);
    // A clickable row is looked up once and cast to LinearLayout for the field, and the same view
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", LinearLayout.class);
    view2131296761 = view;
    // Butter Knife's DebouncingOnClickListener lets a click through to doClick only when another
    // click was not just handled, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'mInfo' and method 'onViewClicked'");
    target.mInfo = Utils.castView(view, R.id.info, "field 'mInfo'", LinearLayout.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass, "field 'mPass' and method 'onViewClicked'");
    target.mPass = Utils.castView(view, R.id.pass, "field 'mPass'", LinearLayout.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text fields are bound by a plain typed lookup because they take no listener.
    target.mQqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'mQqText'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", LinearLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWechatText = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'mWechatText'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The delete row binds the same way; its clicks lead to the confirmation popup through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.delete_user, "field 'mDeleteUser' and method 'onViewClicked'");
    target.mDeleteUser = Utils.castView(view, R.id.delete_user, "field 'mDeleteUser'", LinearLayout.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSaftyActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountSafty = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mPhoneText = null;
    target.mPhone = null;
    target.mInfo = null;
    target.mPass = null;
    target.mQqText = null;
    target.mQq = null;
    target.mWechatText = null;
    target.mWechat = null;
    target.mDeleteUser = null;

    // Detaching the listeners drops the anonymous callbacks, which reference the activity through
    // the captured target.
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
