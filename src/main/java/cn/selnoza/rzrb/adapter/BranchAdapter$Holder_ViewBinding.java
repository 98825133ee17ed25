/*
 * Finds the name text view in a plain branch row and stores it on the holder. unbind clears the
 * field and throws if called a second time.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class BranchAdapter$Holder_ViewBinding implements Unbinder {
  private BranchAdapter.Holder target;

  public BranchAdapter$Holder_ViewBinding(BranchAdapter.Holder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to the row's view.
    target.name = null;
  }
}
