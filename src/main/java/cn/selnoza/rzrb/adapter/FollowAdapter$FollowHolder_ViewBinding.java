/*
 * Attaches a follower row's avatar, name, description and follow-button views to the holder by id.
 * unbind clears them and throws if it runs a second time.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class FollowAdapter$FollowHolder_ViewBinding implements Unbinder {
  private FollowAdapter.FollowHolder target;

  public FollowAdapter$FollowHolder_ViewBinding(FollowAdapter.FollowHolder target, View source) {
    this.target = target;

    // The ids icon, name, des and tag are all required. The tag id is also the key FollowAdapter
    // uses with setTag on the button, so renaming it affects both places.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.FollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDes = null;
    target.mTag = null;
  }
}
