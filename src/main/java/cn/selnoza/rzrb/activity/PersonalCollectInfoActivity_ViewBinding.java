/*
 * Connects the set_device view of a PersonalCollectInfoActivity to its onViewClicked method
 * through a debounced listener and binds no fields. unbind later removes that listener.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PersonalCollectInfoActivity_ViewBinding implements Unbinder {
  private PersonalCollectInfoActivity target;

  private View view7f0802df;

  public PersonalCollectInfoActivity_ViewBinding(PersonalCollectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCollectInfoActivity_ViewBinding(final PersonalCollectInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up only to attach its listener, so nothing is stored on the activity and
    // unbind has no fields to clear.
    view = Utils.findRequiredView(source, R.id.set_device, "method 'onViewClicked'");
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise call setOnClickListener on a null
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
  }
}
