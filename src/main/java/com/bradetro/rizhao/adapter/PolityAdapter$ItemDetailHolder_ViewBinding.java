/*
 * Connects a question detail holder to five text views found under its row root: title,
 * description, info line, reply state and type label. unbind clears all five so the holder can no
 * longer touch the detached views.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PolityAdapter$ItemDetailHolder_ViewBinding implements Unbinder {
  private PolityAdapter.ItemDetailHolder target;

  public PolityAdapter$ItemDetailHolder_ViewBinding(PolityAdapter.ItemDetailHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.ItemDetailHolder target = this.target;
    // unbind works only once: the stored target is nulled first, so a repeated call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.des = null;
    target.info = null;
    target.reply = null;
    target.type = null;
  }
}
