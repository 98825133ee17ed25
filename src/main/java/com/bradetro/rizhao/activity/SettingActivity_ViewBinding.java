/*
 * Connects the settings screen's layout to a SettingActivity, filling its fields and sending
 * clicks on nine rows to its one onViewClicked(View) handler. The constructor looks up each view
 * by resource id in the source view, casts it where a field needs a LinearLayout or TextView,
 * keeps each clickable view in its own field and attaches a debouncing listener. unbind is meant
 * to be called once after construction: it nulls the activity's fields, removes every listener and
 * drops the kept views, and a second call throws IllegalStateException.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private SettingActivity target;

  /**
   * Each of the nine View fields holds one clickable view only so that unbind can remove its
   * listener later.
   */
  private View view2131296904;

  private View view2131296915;

  private View view2131296916;

  private View view2131296908;

  private View view2131296905;

  private View view2131296903;

  private View view2131296458;

  private View view2131296909;

  private View view2131296911;

  /**
   * Searches the activity's whole window decor view, so the content layout must already be set
   * when binding, or the required lookups throw because the ids are absent.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.set_account, "field 'mSetAccount' and method 'onViewClicked'");
    target.mSetAccount = Utils.castView(view, R.id.set_account, "field 'mSetAccount'", LinearLayout.class);
    view2131296904 = view;
    // Every row gets its own listener but all call the same handler with the clicked view, so
    // onViewClicked must tell the rows apart by the view's id; the debouncing base class drops
    // repeat clicks that come before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_verify, "field 'mSetVerify' and method 'onViewClicked'");
    target.mSetVerify = Utils.castView(view, R.id.set_verify, "field 'mSetVerify'", LinearLayout.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_vip, "field 'mSetVip' and method 'onViewClicked'");
    target.mSetVip = Utils.castView(view, R.id.set_vip, "field 'mSetVip'", LinearLayout.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_download, "field 'mSetDownload' and method 'onViewClicked'");
    target.mSetDownload = Utils.castView(view, R.id.set_download, "field 'mSetDownload'", LinearLayout.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache, "field 'mSetCache' and method 'onViewClicked'");
    target.mSetCache = Utils.castView(view, R.id.set_cache, "field 'mSetCache'", LinearLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache size label is only displayed, so it gets no listener and no kept view field.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.set_cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_about, "field 'mSetAbout' and method 'onViewClicked'");
    target.mSetAbout = Utils.castView(view, R.id.set_about, "field 'mSetAbout'", LinearLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row with id delete_user fills the field mSetExit.
    view = Utils.findRequiredView(source, R.id.delete_user, "field 'mSetExit' and method 'onViewClicked'");
    target.mSetExit = Utils.castView(view, R.id.delete_user, "field 'mSetExit'", LinearLayout.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // The notify and policy rows fill no field in the activity; their views are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.set_notify, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_policy, "method 'onViewClicked'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field cleared first, so even a failure later in
    // this method still leaves the binding marked as cleared.
    SettingActivity target = this.target;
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

    // The listeners hold the activity as their captured target, so they are removed here;
    // otherwise views that outlive the activity would keep it reachable.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}
