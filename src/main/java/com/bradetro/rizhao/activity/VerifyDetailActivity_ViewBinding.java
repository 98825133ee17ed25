/*
 * Binds VerifyDetailActivity's views by id and routes clicks on the two card images and the submit
 * button to onViewClicked. unbind undoes all of this work. The one-argument constructor uses the
 * window's decor view as the search root. The three clickable views are kept in fields so unbind
 * can clear their listeners after it nulls the target's view fields.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class VerifyDetailActivity_ViewBinding implements Unbinder {
  private VerifyDetailActivity target;

  private View cardForClickView;
  private View cardBgClickView;
  private View resetClickView;

  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, with a message that names the
   * field; castView likewise fails if the view has the wrong type.
   */
  public VerifyDetailActivity_ViewBinding(final VerifyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mVerNameText = Utils.findRequiredViewAsType(source, R.id.ver_name_text, "field 'mVerNameText'", EditText.class);
    target.mVerName = Utils.findRequiredViewAsType(source, R.id.ver_name, "field 'mVerName'", LinearLayout.class);
    target.mVerIdText = Utils.findRequiredViewAsType(source, R.id.ver_id_text, "field 'mVerIdText'", EditText.class);
    target.mVerId = Utils.findRequiredViewAsType(source, R.id.ver_id, "field 'mVerId'", LinearLayout.class);
    // Each clickable view is looked up once, cast into its field, kept for unbind, and given a
    // debouncing listener, so a quick double tap does not reach onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.card_for, "field 'mCardFor' and method 'onViewClicked'");
    target.mCardFor = Utils.castView(view, R.id.card_for, "field 'mCardFor'", ImageView.class);
    cardForClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bg, "field 'mCardBg' and method 'onViewClicked'");
    target.mCardBg = Utils.castView(view, R.id.card_bg, "field 'mCardBg'", ImageView.class);
    cardBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResetInfo = Utils.findRequiredViewAsType(source, R.id.reset_info, "field 'mResetInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyDetailActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mVerNameText = null;
    target.mVerName = null;
    target.mVerIdText = null;
    target.mVerId = null;
    target.mCardFor = null;
    target.mCardBg = null;
    target.mResetInfo = null;
    target.mReset = null;

    // Removing the listeners stops the views from keeping references back to the activity after
    // unbinding.
    cardForClickView.setOnClickListener(null);
    cardForClickView = null;
    cardBgClickView.setOnClickListener(null);
    cardBgClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
  }
}
