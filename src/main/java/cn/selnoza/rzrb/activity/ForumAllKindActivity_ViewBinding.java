/*
 * Binds ForumAllKindActivity's left and right RecyclerViews, found under the window's decor view
 * or a given root, and throws if either id is missing or has another type. unbind nulls both
 * fields; a second call throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ForumAllKindActivity_ViewBinding implements Unbinder {
  private ForumAllKindActivity target;

  public ForumAllKindActivity_ViewBinding(ForumAllKindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumAllKindActivity_ViewBinding(ForumAllKindActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForumAllKindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
