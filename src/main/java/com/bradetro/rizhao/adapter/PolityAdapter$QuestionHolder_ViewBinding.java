/*
 * Connects a ranked-question holder to its rank and title text views under the row root, and
 * releases both on unbind. A second unbind call throws because the target has already been
 * cleared.
 */
package com.bradetro.rizhao.adapter;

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

    // Both ids must exist in the row layout as text views.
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
