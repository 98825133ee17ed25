/*
 * Butter Knife binding for LessonAdapter.LesItemHolder: it looks up the image, title, description
 * and price views of a lesson row and assigns them to the holder. unbind sets all four to null
 * after clearing the target, so a second call throws.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LessonAdapter$LesItemHolder_ViewBinding implements Unbinder {
  private LessonAdapter.LesItemHolder target;

  public LessonAdapter$LesItemHolder_ViewBinding(LessonAdapter.LesItemHolder target, View source) {
    this.target = target;

    // The image field is bound to the view with id img, which LesItemHolder.onBind loads the
    // snapshot into.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonAdapter.LesItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mTitle = null;
    target.mDes = null;
    target.mPrice = null;
  }
}
