/*
 * Wires the title field of a NoticeAdapter.LivePreHolder to the title view found in the row, and
 * clears it on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NoticeAdapter$LivePreHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.LivePreHolder target;

  public NoticeAdapter$LivePreHolder_ViewBinding(NoticeAdapter.LivePreHolder target, View source) {
    this.target = target;

    // The lookup fails if the row has no title view or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.LivePreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
