/*
 * Binds the name image, the more label and the nested RecyclerView of a scrolling section to the
 * VisualHolder's fields, and nulls them on unbind so the holder lets go of its views.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class VisualAdapter$VisualHolder_ViewBinding implements Unbinder {
  private VisualAdapter.VisualHolder target;

  @UiThread
  public VisualAdapter$VisualHolder_ViewBinding(VisualAdapter.VisualHolder target, View source) {
    this.target = target;

    // These ids must exist in both layouts that VisualHolder is built on; a missing one or one of
    // another type makes the lookup throw.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualAdapter.VisualHolder target = this.target;
    // target is nulled before the fields, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
    target.rec = null;
  }
}
