/*
 * Wires the title, description, document icons, document title, avatar, name and price views of a
 * document card into its holder and releases them. Each id must exist under the card's root view
 * with the stated class, and unbind nulls all eight fields once per binding object.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CopyTextAdapter$TextHolder_ViewBinding implements Unbinder {
  private CopyTextAdapter.TextHolder target;

  @UiThread
  public CopyTextAdapter$TextHolder_ViewBinding(CopyTextAdapter.TextHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    // mDoc and mDocCon are both image views, so their ids must resolve to ImageView or a subclass.
    target.mDoc = Utils.findRequiredViewAsType(source, R.id.doc, "field 'mDoc'", ImageView.class);
    target.mDocTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDocTitle'", TextView.class);
    target.mDocCon = Utils.findRequiredViewAsType(source, R.id.doc_con, "field 'mDocCon'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyTextAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a later unbind hit the exception above.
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
