/*
 * Wires the cover, title, date, line, avatar, name, price, size and count views of a video card
 * into its holder and releases them. Every id must be found under the card's root view with the
 * stated class, and unbind nulls all nine fields and refuses to run twice.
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
import cn.selnoza.rzrb.views.TextImageView;

public class CopyVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private CopyVideoAdapter.VideoHolder target;

  @UiThread
  public CopyVideoAdapter$VideoHolder_ViewBinding(CopyVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    // The line view needs no class check because the holder keeps it as a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // Size and count use the app's own TextImageView, so the layout must use that class or a
    // subclass for these ids.
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextImageView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyVideoAdapter.VideoHolder target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mTitle = null;
    target.mDate = null;
    target.mLine = null;
    target.mIcon = null;
    target.mName = null;
    target.mPrice = null;
    target.mSize = null;
    target.mCount = null;
  }
}
