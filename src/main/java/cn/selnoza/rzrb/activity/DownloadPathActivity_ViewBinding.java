/*
 * Connects a DownloadPathActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's declared type and stores it on the activity. It also gives
 * eight views debounced click listeners, and every one of them forwards to the activity's single
 * onViewClicked(View) handler. unbind undoes this by nulling the activity's view fields and then
 * detaching each listener, and it may run only once per binding. Both steps run on the UI thread
 * after the layout exists.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.views.TabLinearLayout;

public class DownloadPathActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private DownloadPathActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still reach them
   * to remove listeners after it has nulled the activity's fields.
   */
  private View view2131297004;

  private View view2131296457;

  private View view2131296716;

  private View view2131296441;

  private View view2131296748;

  private View view2131296405;

  private View view2131296307;

  private View view2131296416;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  @UiThread
  public DownloadPathActivity_ViewBinding(DownloadPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the
   * expected type; the quoted text names the field or method in that error.
   */
  @UiThread
  public DownloadPathActivity_ViewBinding(final DownloadPathActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // A view that is both a field and a click target is first found as a plain View. That one
    // reference is then cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", ImageView.class);
    view2131297004 = view;
    // The debouncing listener ignores further clicks until the click being handled has finished.
    // Every clickable view passes itself to the same onViewClicked, so that method must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    // No listener here; list interaction is left to the activity.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TabLinearLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.move, "field 'mMove' and method 'onViewClicked'");
    target.mMove = Utils.castView(view, R.id.move, "field 'mMove'", TabLinearLayout.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", TabLinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", TabLinearLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'mCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'mAll' and method 'onViewClicked'");
    target.mAll = Utils.castView(view, R.id.all, "field 'mAll'", TextView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mInfo and mChoose are typed as plain View, so they are stored without a cast.
    target.mInfo = Utils.findRequiredView(source, R.id.info, "field 'mInfo'");
    view = Utils.findRequiredView(source, R.id.choose, "field 'mChoose' and method 'onViewClicked'");
    target.mChoose = view;
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a repeated call throws IllegalStateException
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DownloadPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mRec = null;
    target.mDelete = null;
    target.mMove = null;
    target.mCopy = null;
    target.mOther = null;
    target.mHandle = null;
    target.mCancel = null;
    target.mCurrent = null;
    target.mAll = null;
    target.mInfo = null;
    target.mChoose = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity; each field is nulled right after.
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
