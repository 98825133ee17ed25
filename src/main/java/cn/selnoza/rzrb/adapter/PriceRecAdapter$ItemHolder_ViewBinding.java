/*
 * Connects the title TextView of a PriceRecAdapter.ItemHolder to its source view and clears it on
 * unbind. A second unbind call throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PriceRecAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PriceRecAdapter.ItemHolder target;

  public PriceRecAdapter$ItemHolder_ViewBinding(PriceRecAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceRecAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
