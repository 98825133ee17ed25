/*
 * Binds the title views and the two choice rows of VerifyActivity's layout into the activity.
 * Clicks on ver_per and ver_org are routed to its single onViewClicked(View), which tells them
 * apart by id. The constructor fails fast if any id is missing or has an unexpected type. It keeps
 * the two clickable views, so unbind() can later strip their listeners and null every injected
 * field. unbind() may be called only once.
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

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View viewVerPer;

  private View viewVerOrg;

  /**
   * Searches the decor view, so the whole window content is the lookup root.
   */
  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ver_per, "field 'mVerPer' and method 'onViewClicked'");
    target.mVerPer = Utils.castView(view, R.id.ver_per, "field 'mVerPer'", LinearLayout.class);
    viewVerPer = view;
    // The debouncing listener ignores repeat clicks within the same frame, so a double tap cannot
    // open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver_org, "field 'mVerOrg' and method 'onViewClicked'");
    target.mVerOrg = Utils.castView(view, R.id.ver_org, "field 'mVerOrg'", LinearLayout.class);
    viewVerOrg = view;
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
    VerifyActivity target = this.target;
    // Guards against a second unbind(), since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mVerPer = null;
    target.mVerOrg = null;

    // Detaching the listeners stops the views from keeping the activity alive through the captured
    // target.
    viewVerPer.setOnClickListener(null);
    viewVerPer = null;
    viewVerOrg.setOnClickListener(null);
    viewVerOrg = null;
  }
}
