/*
 * Binds the title, the ColumnView image grid, the des text and the type view of a
 * NewsAdapter.NewsMutiHolder, the holder used for every item type the adapter does not list. All
 * lookups are required and typed, so they throw on a missing id or a mismatched class. unbind
 * nulls them once, and a second call throws.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.TextImageView;

public class NewsAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsMutiHolder target;

  public NewsAdapter$NewsMutiHolder_ViewBinding(NewsAdapter.NewsMutiHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsMutiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.col = null;
    target.mDes = null;
    target.type = null;
  }
}
