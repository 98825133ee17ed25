/*
 * Wires the image, avatar, name, title and price views of an image card into its holder and
 * releases them. Each id must be present under the card's root view with a matching class, and
 * unbind nulls the same six fields once.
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

public class CopyImgAdapter$ImgHolder_ViewBinding implements Unbinder {
  private CopyImgAdapter.ImgHolder target;

  @UiThread
  public CopyImgAdapter$ImgHolder_ViewBinding(CopyImgAdapter.ImgHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // The line view is fetched without a class check because the holder stores it as a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyImgAdapter.ImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes any repeat unbind fail the check above.
    this.target = null;

    target.mImg = null;
    target.mLine = null;
    target.mIcon = null;
    target.mName = null;
    target.mTitle = null;
    target.mPrice = null;
  }
}
