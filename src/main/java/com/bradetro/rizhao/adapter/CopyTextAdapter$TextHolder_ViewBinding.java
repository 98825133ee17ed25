/*
 * Binds the eight views of a document card to TextHolder's fields by looking up each id in the
 * source view and checking its class, and unbind nulls them all. A view missing from the layout or
 * of the wrong type makes the constructor throw, with the field named in the message. A second
 * unbind throws because the target is already null.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CopyTextAdapter$TextHolder_ViewBinding implements Unbinder {
  private CopyTextAdapter.TextHolder target;

  public CopyTextAdapter$TextHolder_ViewBinding(CopyTextAdapter.TextHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    // doc and doc_con are image views while the others in this group are text views, and the
    // layout must match these types.
    target.mDoc = Utils.findRequiredViewAsType(source, R.id.doc, "field 'mDoc'", ImageView.class);
    target.mDocTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDocTitle'", TextView.class);
    target.mDocCon = Utils.findRequiredViewAsType(source, R.id.doc_con, "field 'mDocCon'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyTextAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDes = null;
    target.mDoc = null;
    target.mDocTitle = null;
    target.mDocCon = null;
    target.mIcon = null;
    target.mName = null;
    target.mPrice = null;
  }
}
