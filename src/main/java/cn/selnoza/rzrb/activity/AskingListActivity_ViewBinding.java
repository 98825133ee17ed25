/*
 * Binds AskingListActivity's title-bar views and its RecyclerWrapView to views found by id, then
 * clears them again in unbind. Every lookup throws if its view is missing or has another type, so
 * binding must follow the content view being set. No click listeners are attached here, so unbind
 * only nulls the fields.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class AskingListActivity_ViewBinding implements Unbinder {
  private AskingListActivity target;

  public AskingListActivity_ViewBinding(AskingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskingListActivity_ViewBinding(AskingListActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    // initData dereferences rec, so this binding has to have run before initData does.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    AskingListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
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
