/*
 * Binds BrokeActivity's view fields to views in its layout by id and sends clicks on the send view
 * to onViewClicked; unbind reverses both.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ImagePicView;

public class BrokeActivity_ViewBinding implements Unbinder {
  private BrokeActivity target;

  /**
   * Keeps the send view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131296901;

  /**
   * Looks up the views under the activity window's decor view, i.e. the whole content of the
   * screen.
   */
  public BrokeActivity_ViewBinding(BrokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokeActivity_ViewBinding(final BrokeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // class, so the layout must hold all these ids.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.contentCount, "field 'contentCount'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296901 = view;
    // The debouncing listener drops clicks that come in quick succession, which keeps a double tap
    // from starting two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokeActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.tips = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.contentCount = null;
    target.picker = null;
    target.bottom = null;
    target.number = null;
    target.send = null;

    // Removing the listener stops the send view from holding a reference to the cleared activity.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
