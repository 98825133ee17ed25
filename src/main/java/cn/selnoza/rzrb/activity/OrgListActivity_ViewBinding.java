/*
 * Connects the six view fields of OrgListActivity to layout views by id and sets no click
 * handlers. The constructor fails if any required view is missing or has the wrong type. unbind
 * nulls every field once and throws IllegalStateException on a repeated call.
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

public class OrgListActivity_ViewBinding implements Unbinder {
  private OrgListActivity target;

  @UiThread
  public OrgListActivity_ViewBinding(OrgListActivity target) {
    // The decor view is the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgListActivity_ViewBinding(OrgListActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListActivity target = this.target;
    // target is nulled first, so only the first unbind call reaches the field clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.rec = null;
  }
}
