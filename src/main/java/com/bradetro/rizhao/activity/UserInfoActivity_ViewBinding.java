/*
 * Connects UserInfoActivity's annotated fields to views found by id under a source view. It also
 * routes clicks on the icon, vip, nick and des rows to onViewClicked through debouncing listeners.
 * The constructor does all lookups and wiring, and unbind undoes them exactly once, clearing the
 * target's fields and the row listeners.
 */
package com.bradetro.rizhao.activity;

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
   * Held until unbind sets it to null; a second unbind then finds null and throws.
   */
  private UserInfoActivity target;

  /**
   * The four clickable rows are kept so unbind can remove their listeners.
   */
  private View iconClickView;
  private View vipClickView;
  private View nickClickView;
  private View desClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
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
    // Each clickable row is found once as a plain View, remembered for unbinding, then cast for
    // the field; a missing view fails with the given description.
    view = Utils.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = Utils.castView(view, R.id.icon, "field 'mIcon'", LinearLayout.class);
    iconClickView = view;
    // doClick forwards the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'mVipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip, "field 'mVip' and method 'onViewClicked'");
    target.mVip = Utils.castView(view, R.id.vip, "field 'mVip'", LinearLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'mNickText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick, "field 'mNick' and method 'onViewClicked'");
    target.mNick = Utils.castView(view, R.id.nick, "field 'mNick'", LinearLayout.class);
    nickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDesText = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'mDesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.des, "field 'mDes' and method 'onViewClicked'");
    target.mDes = Utils.castView(view, R.id.des, "field 'mDes'", LinearLayout.class);
    desClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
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

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    nickClickView.setOnClickListener(null);
    nickClickView = null;
    desClickView.setOnClickListener(null);
    desClickView = null;
  }
}
