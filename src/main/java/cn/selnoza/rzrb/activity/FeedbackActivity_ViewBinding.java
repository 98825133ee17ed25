/*
 * Binds FeedbackActivity's seven view fields from its layout and sends debounced clicks on
 * title_right to the activity's no-argument onViewClicked. The title_right view is not stored on
 * the activity; only this binding keeps it. That lets unbind remove its listener after clearing
 * the activity's fields. unbind throws if the binding was already cleared.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import cn.selnoza.rzrb.views.ImagePicView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The only reference to the title_right view, kept so unbind can detach its listener.
   */
  private View view2131297004;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the found view does not match the
   * field's type.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_topic, "field 'inputContent'", EditText.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.imgPicker, "field 'picker'", ImagePicView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    // Found without a cast because no field receives it, and the handler takes no view argument.
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling target first makes a repeated call throw instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.tips = null;
    target.inputContent = null;
    target.picker = null;
    target.contact = null;

    view2131297004.setOnClickListener(null);
    view2131297004 = null;
  }
}
