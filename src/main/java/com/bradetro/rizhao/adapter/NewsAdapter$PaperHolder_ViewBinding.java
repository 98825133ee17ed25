/*
 * Binds the read, watch and listen LinearLayouts of a NewsAdapter.PaperHolder, the three areas
 * that PaperHolder.onBind wires to the child click listener. Each is a required lookup, so all
 * three ids must exist in the layout. unbind nulls them and throws if called again.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$PaperHolder_ViewBinding implements Unbinder {
  private NewsAdapter.PaperHolder target;

  public NewsAdapter$PaperHolder_ViewBinding(NewsAdapter.PaperHolder target, View source) {
    this.target = target;

    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", LinearLayout.class);
    target.watch = Utils.findRequiredViewAsType(source, R.id.watch, "field 'watch'", LinearLayout.class);
    target.listen = Utils.findRequiredViewAsType(source, R.id.listen, "field 'listen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.PaperHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.read = null;
    target.watch = null;
    target.listen = null;
  }
}
