/*
 * ButterKnife view binding for TraveDetailActivity that looks up eleven required views by id and
 * stores each one in a field of the activity. The single-argument constructor searches the
 * window's decor view, so the layout must be inflated before binding. unbind clears every field,
 * so views are no longer referenced after teardown.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class TraveDetailActivity_ViewBinding implements Unbinder {
  private TraveDetailActivity target;

  @UiThread
  public TraveDetailActivity_ViewBinding(TraveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraveDetailActivity_ViewBinding(TraveDetailActivity target, View source) {
    this.target = target;

    // Only this field is bound without a type check; every other field is cast to LinearLayout,
    // TextView or ViewPager.
    target.right = Utils.findRequiredView(source, R.id.title_right_icon, "field 'right'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LinearLayout.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    // The ViewPager is the view with id trave_detail_pager; the other trave_detail ids are
    // TextViews.
    target.pager = Utils.findRequiredViewAsType(source, R.id.trave_detail_pager, "field 'pager'", ViewPager.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.trave_tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.trave_detail_title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.trave_detail_address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.trave_detail_time, "field 'time'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.trave_detail_des, "field 'des'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.trave_detail_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraveDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so even a later failure cannot leave this
    // binding reusable.
    this.target = null;

    target.right = null;
    target.phone = null;
    target.collect = null;
    target.order = null;
    target.pager = null;
    target.tag = null;
    target.title = null;
    target.address = null;
    target.time = null;
    target.des = null;
    target.price = null;
  }
}
