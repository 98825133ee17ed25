/*
 * Binds BossMarkActivity's view fields to views by id and wires the send view to onViewClicked
 * through a debouncing listener. unbind clears every field and detaches that listener, and it may
 * run only once per binding.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BossMarkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, so a second call is detected.
   */
  private BossMarkActivity target;

  /**
   * The send view, kept so that unbind can remove its click listener.
   */
  private View view2131296901;

  @UiThread
  public BossMarkActivity_ViewBinding(BossMarkActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BossMarkActivity_ViewBinding(final BossMarkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is missing or the view has the
    // wrong type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    // The bottom strip's id is taken from the support library's R class, not the app's.
    target.bottom = Utils.findRequiredViewAsType(source, android.support.v4.R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296901 = view;
    // send is the one view here wired to onViewClicked; the tapped view is passed in so its id
    // selects the send case, and rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossMarkActivity target = this.target;
    // Calling unbind twice throws.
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
    target.name = null;
    target.notify = null;

    // Detaching the listener means the view no longer holds the activity.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
