/*
 * Binds AllKindActivity's left and right RecyclerViews and its current-selection TextView by id,
 * failing through findRequiredViewAsType if any view is missing or of the wrong type; unbind
 * clears those three fields again.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class AllKindActivity_ViewBinding implements Unbinder {
  private AllKindActivity target;

  public AllKindActivity_ViewBinding(AllKindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllKindActivity_ViewBinding(AllKindActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RecyclerView.class);
    target.currentSelect = Utils.findRequiredViewAsType(source, R.id.current_select, "field 'currentSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    AllKindActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.currentSelect = null;
  }
}
