/*
 * Binds the title, phone number, name and code inputs, the two card images and the submit view of
 * VerifyDetailActivity's layout into the activity. The card_for, card_bg and reset views all route
 * clicks to the one onViewClicked(View), which branches on the view id. This is the only place
 * that handler is attached, since the activity declares no click annotations. The constructor
 * fails fast if a required id is missing or has a different type. unbind() uses the three stored
 * views to remove their listeners and clears every field; it throws if called twice.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

  /**
   * Kept only so unbind() can reach the clickable views again; non-clickable views are not stored.
   */
  private View viewCardFor;

  private View viewCardBg;

  private View viewReset;

  /**
   * The decor view is the search root, so the ids are looked up across the whole window.
   */
  @UiThread
  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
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
    // Looked up as a raw view first because the same object also gets the listener; castView then
    // checks it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.card_for, "field 'mCardFor' and method 'onViewClicked'");
    target.mCardFor = Utils.castView(view, R.id.card_for, "field 'mCardFor'", ImageView.class);
    viewCardFor = view;
    // The debouncing listener drops repeat taps in the same frame, so one tap leads to one
    // permission check or picker launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bg, "field 'mCardBg' and method 'onViewClicked'");
    target.mCardBg = Utils.castView(view, R.id.card_bg, "field 'mCardBg'", ImageView.class);
    viewCardBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResetInfo = Utils.findRequiredViewAsType(source, R.id.reset_info, "field 'mResetInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
    viewReset = view;
    // The debouncing listener also limits submit taps, so a fast double tap triggers validation
    // and the upload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyDetailActivity target = this.target;
    // Reached on a second unbind(), since the first call nulled target.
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

    // Listeners are cleared first so the views no longer hold the anonymous classes that capture
    // the activity.
    viewCardFor.setOnClickListener(null);
    viewCardFor = null;
    viewCardBg.setOnClickListener(null);
    viewCardBg = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
