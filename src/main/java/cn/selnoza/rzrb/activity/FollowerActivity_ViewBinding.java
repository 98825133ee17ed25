/*
 * Binds a FollowerActivity's views to its fields and sends clicks on two of them to its
 * onViewClicked handler. The constructor looks up each view by id under a root view, casts it
 * where a type is given and assigns it to the target. It keeps the two clickable views so that
 * unbind can remove their listeners and clear every field.
 */
package cn.selnoza.rzrb.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.views.FollowView;

public class FollowerActivity_ViewBinding implements Unbinder {
  private FollowerActivity target;

  private View mLeftView;

  private View mFollowView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window.
   */
  public FollowerActivity_ViewBinding(FollowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowerActivity_ViewBinding(final FollowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'onViewClicked'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", ImageView.class);
    // Kept so that unbind can detach the listener after the target's field has been cleared.
    mLeftView = view;
    // Passes the clicked view through, so the activity's single handler tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'mFollow' and method 'onViewClicked'");
    target.mFollow = Utils.castView(view, R.id.follow, "field 'mFollow'", FollowView.class);
    mFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // Bound as a plain View because no cast type is given.
    target.info = Utils.findRequiredView(source, R.id.info, "field 'info'");
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowerActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mFollow = null;
    target.mIcon = null;
    target.mRec = null;
    target.name = null;
    target.mDes = null;
    target.mAppbar = null;
    target.info = null;
    target.nameTitle = null;

    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mFollowView.setOnClickListener(null);
    mFollowView = null;
  }
}
