/*
 * Looks up the score screen's views in a root view, assigns them to the activity's fields, and
 * sends clicks on the earn and detail views to the activity's onViewClicked through debouncing
 * listeners. The two clickable views are kept in fields so that unbind can remove their listeners
 * after it nulls the activity's view fields.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

/**
 * Binds the views of ScoreActivity and wires the earn and detail buttons' clicks to
 * onViewClicked; unbind clears them.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Holds the earn view, set in the constructor, so unbind can take its click listener off again.
   */
  private View view2131296479;

  private View view2131296306;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must be present in the
    // activity's content view once it is set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    // The earn view is looked up once and used both as the mEarn field and as a click target; the
    // description string names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.earn, "field 'mEarn' and method 'onViewClicked'");
    target.mEarn = Utils.castView(view, R.id.earn, "field 'mEarn'", TextView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    // The detail view only gets a listener and no activity field, so the reference kept here is
    // the only one the binding has.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because the first call
    // already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mRec = null;
    target.mEarn = null;
    target.mScore = null;

    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
