/*
 * Connects UploadActivity's fields and click handling to the views in its layout and later
 * releases them. The constructor finds the title, sure, input and picker views by id, each of
 * which must be present. Clicks on title_name, sure and cancel go through debouncing listeners to
 * onViewClicked. The clicked views are kept in fields so unbind can detach their listeners, and
 * unbind can run only once.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ImagePicView;
import cn.selnoza.rzrb.views.TextImageView;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  private View view2131297003;

  private View view2131296973;

  private View view2131296405;

  public UploadActivity_ViewBinding(UploadActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that is raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title_name, "field 'title'", TextImageView.class);
    view2131297003 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, which keeps a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    // cancel has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sure = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.picker = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
