/*
 * Binds the blogger holder's icon, name, description and follow tag to the row's views by id, and
 * nulls them on unbind.
 */
package com.bradetro.rizhao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class BlogerAdapter$FollowHolder_ViewBinding implements Unbinder {
  private BlogerAdapter.FollowHolder target;

  @UiThread
  public BlogerAdapter$FollowHolder_ViewBinding(BlogerAdapter.FollowHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogerAdapter.FollowHolder target = this.target;
    // target is nulled after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDes = null;
    target.mTag = null;
  }
}
