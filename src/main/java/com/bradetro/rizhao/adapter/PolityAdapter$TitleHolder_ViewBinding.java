/*
 * Connects a section-title holder to its name view and its more control, and releases both on
 * unbind.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class PolityAdapter$TitleHolder_ViewBinding implements Unbinder {
  private PolityAdapter.TitleHolder target;

  public PolityAdapter$TitleHolder_ViewBinding(PolityAdapter.TitleHolder target, View source) {
    this.target = target;

    // The name is fetched as a plain View with no type cast, so any widget under this id satisfies
    // it; only its presence is required.
    target.name = Utils.findRequiredView(source, R.id.name, "field 'name'");
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
  }
}
