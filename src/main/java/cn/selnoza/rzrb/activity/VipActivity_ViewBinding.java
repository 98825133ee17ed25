/*
 * Binds VipActivity's nine view fields to their layout ids and routes clicks on the back icon, the
 * open button and the history text to onViewClicked. The three clickable views are also kept in
 * fields so unbind can remove their listeners; the other six views are only assigned. Clicks go
 * through DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 * unbind works once, clears the target's fields and listeners, and throws IllegalStateException if
 * called again.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.TextImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view7f0902ea;

  private View view7f0901e7;

  private View view7f090124;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the activity window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, naming the quoted field and method in the
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextImageView.class);
    target.mVipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'mVipDate'", TextView.class);
    target.mVipPackage = Utils.findRequiredViewAsType(source, R.id.vip_package, "field 'mVipPackage'", ColumnView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'onViewClicked'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", TextView.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the activity holds no views after unbind.
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mVipDate = null;
    target.mVipPackage = null;
    target.mOpen = null;
    target.history = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
