/*
 * Connects a question list-item holder to its views under the row root: five text views plus one
 * TextImageView for the more control. unbind releases all six references.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class PolityAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PolityAdapter.ItemHolder target;

  public PolityAdapter$ItemHolder_ViewBinding(PolityAdapter.ItemHolder target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The more control is looked up as the custom TextImageView type, so the layout must hold that
    // class or a subclass under this id; otherwise construction fails.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.title = null;
    target.more = null;
    target.des = null;
    target.info = null;
    target.reply = null;
  }
}
