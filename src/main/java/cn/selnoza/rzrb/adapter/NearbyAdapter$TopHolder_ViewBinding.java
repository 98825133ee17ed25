/*
 * Resolves the four LinearLayout entries of a TopHolder row by id and stores them on the holder,
 * which tags each with its row position and gives it the adapter's child listener when bound.
 * unbind nulls the four fields and clears the target.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NearbyAdapter$TopHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.TopHolder target;

  public NearbyAdapter$TopHolder_ViewBinding(NearbyAdapter.TopHolder target, View source) {
    this.target = target;

    target.mineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", LinearLayout.class);
    target.mineBroke = Utils.findRequiredViewAsType(source, R.id.mine_broke, "field 'mineBroke'", LinearLayout.class);
    target.mineFeedback = Utils.findRequiredViewAsType(source, R.id.mine_feedback, "field 'mineFeedback'", LinearLayout.class);
    target.mineOpen = Utils.findRequiredViewAsType(source, R.id.mine_open, "field 'mineOpen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.TopHolder target = this.target;
    // target is null once unbind has run, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineSetting = null;
    target.mineBroke = null;
    target.mineFeedback = null;
    target.mineOpen = null;
  }
}
