/*
 * Looks up the seven views of a NewsRelativeAdapter.NewsItemHolder in its row view and stores them
 * in the holder's fields, then clears those fields again in unbind. All lookups happen in the
 * constructor, so the holder's view fields are set before the holder is used. unbind may run only
 * once; a second call throws.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsRelativeAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private NewsRelativeAdapter.NewsItemHolder target;

  public NewsRelativeAdapter$NewsItemHolder_ViewBinding(NewsRelativeAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout, or the view is not of the
    // given class, the constructor throws and the message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adView'", TextView.class);
    // delete is stored as a plain View, so no type check is done for it.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsRelativeAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
    target.adView = null;
    target.delete = null;
    target.type = null;
  }
}
