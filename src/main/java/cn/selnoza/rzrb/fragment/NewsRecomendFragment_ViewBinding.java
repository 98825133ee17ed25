/*
 * Butterknife binding for NewsRecomendFragment: the constructor finds the rec view in the inflated
 * layout and stores it in mRec, failing if it is missing. unbind clears mRec and drops the
 * fragment, and calling unbind twice throws IllegalStateException.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class NewsRecomendFragment_ViewBinding implements Unbinder {
  private NewsRecomendFragment target;

  @UiThread
  public NewsRecomendFragment_ViewBinding(NewsRecomendFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    NewsRecomendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
