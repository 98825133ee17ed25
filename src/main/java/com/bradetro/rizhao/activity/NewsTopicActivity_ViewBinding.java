/*
 * Binds the title bar parts and the list view of NewsTopicActivity by id into its fields and
 * releases them on unbind. Each lookup under the source view casts to the stated type and throws,
 * naming the field, if the id is missing. The layout must therefore contain title_left,
 * title_name, title_right, title_right_icon, title and rec.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class NewsTopicActivity_ViewBinding implements Unbinder {
  private NewsTopicActivity target;

  @UiThread
  public NewsTopicActivity_ViewBinding(NewsTopicActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsTopicActivity_ViewBinding(NewsTopicActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'rightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTopicActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding the views after unbind.
    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.rightIcon = null;
    target.title = null;
    target.rec = null;
  }
}
