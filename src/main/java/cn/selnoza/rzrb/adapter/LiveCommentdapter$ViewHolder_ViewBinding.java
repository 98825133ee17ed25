/*
 * Stores the comment, icon, name and info views of a normal comment row into a
 * LiveCommentdapter.ViewHolder, and fails fast if any id is absent or has another type. unbind
 * releases the target and those four fields, and throws if the bindings were already cleared.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveCommentdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveCommentdapter.ViewHolder target;

  public LiveCommentdapter$ViewHolder_ViewBinding(LiveCommentdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // info is the text view that ViewHolder.onBind later fills with the comment's datetime.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCommentdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment = null;
    target.icon = null;
    target.name = null;
    target.info = null;
  }
}
