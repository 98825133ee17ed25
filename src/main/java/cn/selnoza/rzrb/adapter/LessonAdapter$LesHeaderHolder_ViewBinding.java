/*
 * Butter Knife binding for LessonAdapter.LesHeaderHolder: it finds the name TextView and the more
 * TextImageView in the header row and assigns them to the holder. unbind releases both, and it
 * throws if called again because the target is cleared first.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class LessonAdapter$LesHeaderHolder_ViewBinding implements Unbinder {
  private LessonAdapter.LesHeaderHolder target;

  public LessonAdapter$LesHeaderHolder_ViewBinding(LessonAdapter.LesHeaderHolder target,
      View source) {
    this.target = target;

    // mName must be bound before LesHeaderHolder.onBind writes the tag name into it.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextImageView.class);
  }

  @Override
  public void unbind() {
    LessonAdapter.LesHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mMore = null;
  }
}
