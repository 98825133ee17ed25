/*
 * Finds the name view in a branch title row, typed as TextImageView, and stores it on the title
 * holder. unbind clears the field and throws if the bindings were already cleared.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class BranchAdapter$TitleHolder_ViewBinding implements Unbinder {
  private BranchAdapter.TitleHolder target;

  public BranchAdapter$TitleHolder_ViewBinding(BranchAdapter.TitleHolder target, View source) {
    this.target = target;

    // The cast to TextImageView requires the title layout's name view to be of that class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextImageView.class);
  }

  @Override
  public void unbind() {
    BranchAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
