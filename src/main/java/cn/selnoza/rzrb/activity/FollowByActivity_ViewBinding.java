/*
 * Fills FollowByActivity's four view fields with required lookups by id in a view tree, and nulls
 * them on unbind. A view that is absent, or of another type, makes the lookup throw.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class FollowByActivity_ViewBinding implements Unbinder {
  private FollowByActivity target;

  @UiThread
  public FollowByActivity_ViewBinding(FollowByActivity target) {
    // Uses the window's decor view as the search root, so binding must follow setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowByActivity_ViewBinding(FollowByActivity target, View source) {
    this.target = target;

    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowByActivity target = this.target;
    // Guards against a second unbind; the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mRec = null;
  }
}
