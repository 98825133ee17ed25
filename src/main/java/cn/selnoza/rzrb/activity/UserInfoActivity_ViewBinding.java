/*
 * Injects the views of UserInfoActivity's layout into the activity's fields and sends clicks on
 * the icon, vip, nick and des rows to its onViewClicked(View). The constructor looks up each id
 * under the source view. A required view that is missing or has the wrong type fails at once. It
 * keeps the four clickable views in private fields. unbind() later uses those fields to detach the
 * listeners and nulls every injected field, so it must follow the constructor and run only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private UserInfoActivity target;

  /**
   * The clickable row views are stored only so unbind() can remove their listeners; plain lookups
   * are not kept.
   */
  private View viewIcon;

  private View viewVip;

  private View viewNick;

  private View viewDes;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw view is needed again for the listener. The quoted text only appears in the error raised
    // for a missing id or wrong type.
    view = Utils.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = Utils.castView(view, R.id.icon, "field 'mIcon'", LinearLayout.class);
    viewIcon = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap
    // calls onViewClicked once. The clicked view is passed on, so one handler can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'mVipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip, "field 'mVip' and method 'onViewClicked'");
    target.mVip = Utils.castView(view, R.id.vip, "field 'mVip'", LinearLayout.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'mNickText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick, "field 'mNick' and method 'onViewClicked'");
    target.mNick = Utils.castView(view, R.id.nick, "field 'mNick'", LinearLayout.class);
    viewNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDesText = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'mDesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.des, "field 'mDes' and method 'onViewClicked'");
    target.mDes = Utils.castView(view, R.id.des, "field 'mDes'", LinearLayout.class);
    viewDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind() ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mIconImg = null;
    target.mIcon = null;
    target.mVipText = null;
    target.mVip = null;
    target.mNickText = null;
    target.mNick = null;
    target.mDesText = null;
    target.mDes = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewNick.setOnClickListener(null);
    viewNick = null;
    viewDes.setOnClickListener(null);
    viewDes = null;
  }
}
