/*
 * Connects the six views of a PolityAdapter.ItemHolder to the views inside a row's source view.
 * The constructor stores each required view it finds by id, and unbind nulls every field. unbind
 * may be called only once, because the stored target is cleared on the first call.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class PolityAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PolityAdapter.ItemHolder target;

  public PolityAdapter$ItemHolder_ViewBinding(PolityAdapter.ItemHolder target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The more view must be a TextImageView in the layout. Any other widget type fails this
    // lookup, even though the id exists.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.ItemHolder target = this.target;
    // This guard keeps a holder from being unbound twice through the same binding.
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
