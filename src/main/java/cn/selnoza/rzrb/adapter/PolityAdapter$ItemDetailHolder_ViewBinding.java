/*
 * Connects the five TextViews of a PolityAdapter.ItemDetailHolder to the views inside a row's
 * source view. The constructor stores each view it finds by id in the holder's fields, and unbind
 * clears them. A second unbind call throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PolityAdapter$ItemDetailHolder_ViewBinding implements Unbinder {
  private PolityAdapter.ItemDetailHolder target;

  public PolityAdapter$ItemDetailHolder_ViewBinding(PolityAdapter.ItemDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup needs its id in the inflated layout and a TextView there. If either is wrong, it
    // fails here and reports the quoted field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.ItemDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call sees null and
    // throws.
    this.target = null;

    target.title = null;
    target.des = null;
    target.info = null;
    target.reply = null;
    target.type = null;
  }
}
