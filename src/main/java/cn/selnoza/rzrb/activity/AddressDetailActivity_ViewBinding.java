/*
 * Binds AddressDetailActivity's ten view fields to their layout ids. The title-bar right icon and
 * the send view also get debounced click listeners that forward to onViewClicked, which picks
 * delete, update or add by view id. Both clickable views are kept in fields, so unbind can detach
 * their listeners after nulling the target's fields. unbind works once and throws on a repeat
 * call.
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

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  /**
   * Held so unbind can detach the listener from the title-bar delete icon.
   */
  private View view2131297005;

  /**
   * Held so unbind can detach the listener from the send view.
   */
  private View view2131296901;

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    // The view is looked up untyped first because the same instance is cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'mTitleRightIcon' and method 'onViewClicked'");
    target.mTitleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mDistrict = Utils.findRequiredViewAsType(source, R.id.district, "field 'mDistrict'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;
    target.mName = null;
    target.mNumber = null;
    target.mDistrict = null;
    target.mAddress = null;
    target.mSend = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which point
    // at the activity.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
