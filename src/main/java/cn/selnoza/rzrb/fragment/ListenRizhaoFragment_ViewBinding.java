/*
 * Attaches ListenRizhaoFragment's mRec and flow fields to the views with ids rec and flow under
 * the given root view, and clears both on unbind.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.views.FlowLayout;

public class ListenRizhaoFragment_ViewBinding implements Unbinder {
  private ListenRizhaoFragment target;

  public ListenRizhaoFragment_ViewBinding(ListenRizhaoFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    // Like mRec, this throws if source has no view with id flow or that view is not a FlowLayout.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ListenRizhaoFragment target = this.target;
    // unbind works once; a second call finds target null and throws before either field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.flow = null;
  }
}
