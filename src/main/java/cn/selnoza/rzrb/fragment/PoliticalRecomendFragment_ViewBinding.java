/*
 * Butter Knife view binder for PoliticalRecomendFragment: the constructor finds the required
 * RecyclerWrapView by id and assigns it to mRec, and unbind sets it back to null.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class PoliticalRecomendFragment_ViewBinding implements Unbinder {
  private PoliticalRecomendFragment target;

  public PoliticalRecomendFragment_ViewBinding(PoliticalRecomendFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    PoliticalRecomendFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
