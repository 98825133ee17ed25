/*
 * Binds the view with id rec into CommunityListFragment.mRec as a RecyclerWrapView, and clears the
 * field on unbind.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class CommunityListFragment_ViewBinding implements Unbinder {
  private CommunityListFragment target;

  public CommunityListFragment_ViewBinding(CommunityListFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    CommunityListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
