/*
 * Butter Knife view binder for PlaybillFragment: the constructor looks up both required
 * RecyclerViews by id in the inflated view and assigns them to the fragment, and unbind clears
 * those references again.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PlaybillFragment_ViewBinding implements Unbinder {
  private PlaybillFragment target;

  public PlaybillFragment_ViewBinding(PlaybillFragment target, View source) {
    this.target = target;

    target.leftRec = Utils.findRequiredViewAsType(source, R.id.leftRec, "field 'leftRec'", RecyclerView.class);
    target.rightRec = Utils.findRequiredViewAsType(source, R.id.rightRec, "field 'rightRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaybillFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRec = null;
    target.rightRec = null;
  }
}
