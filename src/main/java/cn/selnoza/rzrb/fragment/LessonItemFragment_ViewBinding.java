/*
 * Attaches LessonItemFragment's mRec to the RecyclerWrapView with id rec under the given root
 * view, and clears that field on unbind.
 */
package cn.selnoza.rzrb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class LessonItemFragment_ViewBinding implements Unbinder {
  private LessonItemFragment target;

  public LessonItemFragment_ViewBinding(LessonItemFragment target, View source) {
    this.target = target;

    // Throws if source has no view with id rec or that view is not a RecyclerWrapView.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    LessonItemFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
