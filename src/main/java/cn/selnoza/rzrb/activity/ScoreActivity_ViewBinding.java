/*
 * Binds ScoreActivity's view fields to views found by id under a root view, and routes clicks on
 * the earn and detail views to onViewClicked; unbind reverses both. Each lookup throws an
 * exception naming the field if the view is missing or of another type, so the layout must contain
 * every id used here.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the earn view; view2131296306 does
   * the same for the detail view.
   */
  private View view2131296479;

  private View view2131296306;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    view = Utils.findRequiredView(source, R.id.earn, "field 'mEarn' and method 'onViewClicked'");
    target.mEarn = Utils.castView(view, R.id.earn, "field 'mEarn'", TextView.class);
    view2131296479 = view;
    // DebouncingOnClickListener ignores repeated clicks posted in quick succession, so a fast
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
