/*
 * Connects AddressListActivity to its layout for ButterKnife. It looks up rec and add by id and
 * wires a debounced click on add to onViewClicked. unbind reverses all of this and throws if it is
 * called a second time.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the add view after the target's fields
   * are cleared.
   */
  private View view2131296293;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no explicit source view, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.add = null;

    view2131296293.setOnClickListener(null);
    view2131296293 = null;
  }
}
