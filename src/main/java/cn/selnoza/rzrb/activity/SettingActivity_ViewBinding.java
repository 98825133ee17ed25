/*
 * Binds SettingActivity's views and clicks. Each of the twelve clickable rows is looked up by id,
 * cast to LinearLayout where the activity has a field for it, and kept in a private field. Each
 * row also gets a DebouncingOnClickListener that passes the clicked view to onViewClicked.
 * mCacheSize and mVersion are bound as text fields without listeners. unbind undoes both halves,
 * nulling the activity's fields and removing each stored listener, and it may run only once.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These hold the views that carry click listeners so that unbind can detach them; the last five
   * have no matching activity field.
   */
  private View accountView;
  private View verifyView;
  private View vipView;
  private View downloadView;
  private View cacheView;
  private View aboutView;
  private View exitView;
  private View privatyView;
  private View notifyView;
  private View personalInfoView;
  private View sdkInfoView;
  private View policyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so every id below must be found in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the id is missing, so every id bound
    // here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.set_account, "field 'mSetAccount' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout, and the same view object is then used
    // for both the field and the listener.
    target.mSetAccount = Utils.castView(view, R.id.set_account, "field 'mSetAccount'", LinearLayout.class);
    accountView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_verify, "field 'mSetVerify' and method 'onViewClicked'");
    target.mSetVerify = Utils.castView(view, R.id.set_verify, "field 'mSetVerify'", LinearLayout.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_vip, "field 'mSetVip' and method 'onViewClicked'");
    target.mSetVip = Utils.castView(view, R.id.set_vip, "field 'mSetVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_download, "field 'mSetDownload' and method 'onViewClicked'");
    target.mSetDownload = Utils.castView(view, R.id.set_download, "field 'mSetDownload'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache, "field 'mSetCache' and method 'onViewClicked'");
    target.mSetCache = Utils.castView(view, R.id.set_cache, "field 'mSetCache'", LinearLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This text view is bound without a listener; SettingActivity writes the cache size into it.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.set_cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_about, "field 'mSetAbout' and method 'onViewClicked'");
    target.mSetAbout = Utils.castView(view, R.id.set_about, "field 'mSetAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The delete_user id is bound to the field mSetExit, and onViewClicked treats this id as log
    // out.
    view = Utils.findRequiredView(source, R.id.delete_user, "field 'mSetExit' and method 'onViewClicked'");
    target.mSetExit = Utils.castView(view, R.id.delete_user, "field 'mSetExit'", LinearLayout.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // From here on the views only get click handling and no activity field, so their descriptions
    // name just the method.
    view = Utils.findRequiredView(source, R.id.set_privaty, "method 'onViewClicked'");
    privatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_notify, "method 'onViewClicked'");
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_personal_info, "method 'onViewClicked'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_sdk_info, "method 'onViewClicked'");
    sdkInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_policy, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Target is cleared first so that a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetAccount = null;
    target.mSetVerify = null;
    target.mSetVip = null;
    target.mSetDownload = null;
    target.mSetCache = null;
    target.mCacheSize = null;
    target.mSetAbout = null;
    target.mSetExit = null;
    target.mVersion = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    accountView.setOnClickListener(null);
    accountView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    privatyView.setOnClickListener(null);
    privatyView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    sdkInfoView.setOnClickListener(null);
    sdkInfoView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
