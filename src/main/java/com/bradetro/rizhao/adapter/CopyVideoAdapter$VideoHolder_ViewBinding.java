/*
 * Resolves the nine views of a video card from the source view into VideoHolder's fields, and
 * unbind nulls each of them and the target. Views are found by id and checked against the declared
 * class: ImageView, TextView or TextImageView. The exception is line, which is kept as a plain
 * View. A missing or mistyped view throws during construction, and a repeated unbind throws too.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class CopyVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private CopyVideoAdapter.VideoHolder target;

  public CopyVideoAdapter$VideoHolder_ViewBinding(CopyVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // In the layout, size and count must be TextImageView instances, or the class check throws.
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextImageView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextImageView.class);
  }

  @Override
  public void unbind() {
    CopyVideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mTitle = null;
    target.mDate = null;
    target.mLine = null;
    target.mIcon = null;
    target.mName = null;
    target.mPrice = null;
    target.mSize = null;
    target.mCount = null;
  }
}
