/*
 * Binds TVActivity's single RecyclerWrapView field from the given root, using the window's decor
 * view by default. unbind nulls that field and throws if it is called a second time.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class TVActivity_ViewBinding implements Unbinder {
  private TVActivity target;

  public TVActivity_ViewBinding(TVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TVActivity_ViewBinding(TVActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    TVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
