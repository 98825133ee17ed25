/*
 * Butter Knife binding for InterestAdapter.LesHeaderHolder. The constructor finds the name
 * TextView and the more TextImageView in the row view and stores them on the holder;
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind nulls those
 * fields and clears the target.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class InterestAdapter$LesHeaderHolder_ViewBinding implements Unbinder {
  private InterestAdapter.LesHeaderHolder target;

  public InterestAdapter$LesHeaderHolder_ViewBinding(InterestAdapter.LesHeaderHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextImageView.class);
  }

  @Override
  public void unbind() {
    InterestAdapter.LesHeaderHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMore = null;
  }
}
