/*
 * Binds the comment text, avatar image and nickname views of a comment row to
 * TvCommentAdapter.ViewHolder by id; unbind() sets all three to null and fails on a second call.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class TvCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TvCommentAdapter.ViewHolder target;

  public TvCommentAdapter$ViewHolder_ViewBinding(TvCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The avatar field pre is looked up under the icon id, so the comment layout must use that id
    // for its image.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TvCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
    target.name = null;
  }
}
