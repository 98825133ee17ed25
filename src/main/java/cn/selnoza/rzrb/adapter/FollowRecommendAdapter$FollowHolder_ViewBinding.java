/*
 * Binds five views of a recommended-user row from the item view into the holder: avatar, name,
 * description, follow button and follower count. unbind nulls them again.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class FollowRecommendAdapter$FollowHolder_ViewBinding implements Unbinder {
  private FollowRecommendAdapter.FollowHolder target;

  public FollowRecommendAdapter$FollowHolder_ViewBinding(FollowRecommendAdapter.FollowHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
    // fans is the one view this binding adds beyond the follower row binding, so the recommend
    // layout must contain a view with that id.
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowRecommendAdapter.FollowHolder target = this.target;
    // The holder is kept in a local only long enough to null its fields; after unbind this binding
    // refers to nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDes = null;
    target.mTag = null;
    target.fans = null;
  }
}
