/*
 * Binds the fourteen view fields of AdJoinActivity to their layout ids. Clicks on the get-code and
 * submit views are routed to onViewClicked through debouncing listeners. Those two views are also
 * kept in fields, so unbind can detach their listeners after clearing every target field. unbind
 * may run once; a second call throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class AdJoinActivity_ViewBinding implements Unbinder {
  private AdJoinActivity target;

  /**
   * Held only so unbind can remove the click listener set on the get-code view.
   */
  private View view2131296522;

  /**
   * Held only so unbind can remove the click listener set on the submit view.
   */
  private View view2131296973;

  public AdJoinActivity_ViewBinding(AdJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdJoinActivity_ViewBinding(final AdJoinActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mSlogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'mSlogan'", ImageView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mAdTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'mAdTitle'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVerify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'mVerify'", EditText.class);
    // The view is looked up untyped first because the same instance is cast into the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.get_ver, "field 'mGetVer' and method 'onViewClicked'");
    target.mGetVer = Utils.castView(view, R.id.get_ver, "field 'mGetVer'", TextView.class);
    view2131296522 = view;
    // Debounced listener that forwards to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", ImageView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AdJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;
    target.mSlogan = null;
    target.mBg = null;
    target.mAdTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mVerify = null;
    target.mGetVer = null;
    target.mSure = null;
    target.mNumber = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the activity.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
