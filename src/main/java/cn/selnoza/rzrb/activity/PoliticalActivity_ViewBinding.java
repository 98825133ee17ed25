/*
 * Binds the rec view of a PoliticalActivity to its field and clears it on unbind. No click
 * bindings exist, so there are no listeners to remove.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class PoliticalActivity_ViewBinding implements Unbinder {
  private PoliticalActivity target;

  public PoliticalActivity_ViewBinding(PoliticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliticalActivity_ViewBinding(PoliticalActivity target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    PoliticalActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
