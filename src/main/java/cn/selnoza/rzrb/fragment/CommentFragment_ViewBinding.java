/*
 * Binds CommentFragment's rec, input, sure and handle views from the given root, throwing if any
 * is missing or of the wrong type. Clicks on sure go through a debouncing listener to
 * onViewClicked. unbind nulls all four fields, removes that listener and throws if it is called a
 * second time.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Keeps the sure view so unbind can remove its click listener after the fragment's field is
   * cleared.
   */
  private View view2131296973;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131296973 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // send the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.rec = null;
    target.input = null;
    target.sure = null;
    target.handle = null;

    // Removing the listener drops its reference to the fragment.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
