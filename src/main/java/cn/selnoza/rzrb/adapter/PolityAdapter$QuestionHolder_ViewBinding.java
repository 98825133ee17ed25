/*
 * Connects the rank and title TextViews of a PolityAdapter.QuestionHolder to the views inside a
 * row's source view. unbind nulls both fields and refuses to run a second time.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PolityAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private PolityAdapter.QuestionHolder target;

  public PolityAdapter$QuestionHolder_ViewBinding(PolityAdapter.QuestionHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the layout has no rank view or if that view is not a TextView.
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.title = null;
  }
}
