/*
 * Looks up a row's icon, name, description and tag views by id and stores them on the holder
 * fields. unbind nulls all of these fields and rejects a second call once the target is cleared.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class BlogerAdapter$FollowHolder_ViewBinding implements Unbinder {
  private BlogerAdapter.FollowHolder target;

  public BlogerAdapter$FollowHolder_ViewBinding(BlogerAdapter.FollowHolder target, View source) {
    this.target = target;

    // The tag view is stored as a TextView because the holder sets its text and selected state.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogerAdapter.FollowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDes = null;
    target.mTag = null;
  }
}
