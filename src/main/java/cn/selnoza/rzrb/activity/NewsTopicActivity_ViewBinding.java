/*
 * Binds NewsTopicActivity's title bar views and its RecyclerWrapView into the activity's
 * package-private fields. unbind sets all six back to null, and a second unbind throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class NewsTopicActivity_ViewBinding implements Unbinder {
  private NewsTopicActivity target;

  @UiThread
  public NewsTopicActivity_ViewBinding(NewsTopicActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsTopicActivity_ViewBinding(NewsTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'rightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    // rec is the field that initData configures and loads into.
    target.rec = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    NewsTopicActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.rightIcon = null;
    target.title = null;
    target.rec = null;
  }
}
