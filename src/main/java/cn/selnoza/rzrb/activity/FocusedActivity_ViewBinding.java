/*
 * Binds R.id.rec into the activity's mRec field, looking it up in the decor view or in a given
 * source view. unbind nulls the field once and throws IllegalStateException if called again.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class FocusedActivity_ViewBinding implements Unbinder {
  private FocusedActivity target;

  public FocusedActivity_ViewBinding(FocusedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FocusedActivity_ViewBinding(FocusedActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    FocusedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
