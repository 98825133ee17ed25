/*
 * Resolves the six views of an image cell from the source view into ImgHolder's fields, and unbind
 * clears them. The constructor must run before the holder binds data, since onBind reads these
 * fields directly; unbind may be called only once.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CopyImgAdapter$ImgHolder_ViewBinding implements Unbinder {
  private CopyImgAdapter.ImgHolder target;

  public CopyImgAdapter$ImgHolder_ViewBinding(CopyImgAdapter.ImgHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // The line view is fetched without a class check, because its field is a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyImgAdapter.ImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLine = null;
    target.mIcon = null;
    target.mName = null;
    target.mTitle = null;
    target.mPrice = null;
  }
}
