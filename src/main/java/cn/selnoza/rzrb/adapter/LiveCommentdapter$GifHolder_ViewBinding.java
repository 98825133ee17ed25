/*
 * Binds a LiveCommentdapter.GifHolder's comment text, gift image and avatar icon from its row
 * view. unbind nulls those three fields and the target, so a second call throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveCommentdapter$GifHolder_ViewBinding implements Unbinder {
  private LiveCommentdapter.GifHolder target;

  public LiveCommentdapter$GifHolder_ViewBinding(LiveCommentdapter.GifHolder target,
      View source) {
    this.target = target;

    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // If the row layout lacks the gift or icon id, this constructor throws instead of leaving the
    // field null.
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveCommentdapter.GifHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment = null;
    target.gift = null;
    target.icon = null;
  }
}
