/*
 * Butter Knife binding for LessonMediaAdapter.LesItemHolder: it finds the background image and the
 * title, description and price text views of a lesson row and stores them on the holder. unbind
 * clears the target first and then the four fields, so calling it twice throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LessonMediaAdapter$LesItemHolder_ViewBinding implements Unbinder {
  private LessonMediaAdapter.LesItemHolder target;

  public LessonMediaAdapter$LesItemHolder_ViewBinding(LessonMediaAdapter.LesItemHolder target,
      View source) {
    this.target = target;

    // The image field is bound to the view with id bg.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonMediaAdapter.LesItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mTitle = null;
    target.mDes = null;
    target.mPrice = null;
  }
}
