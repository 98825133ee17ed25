/*
 * Wires a DocumentActivity's view fields to the views under a root view and sends clicks from
 * seven of them to the activity's single onViewClicked(View). Each required lookup goes through
 * ButterKnife's Utils, which throws if an id is missing or the view has the wrong type; the quoted
 * description is used only in that error message. Each clickable view is also kept in a field of
 * this binding so that unbind() can detach its listener. unbind() nulls every field it set on the
 * activity, and a second call throws IllegalStateException.
 */
package cn.selnoza.rzrb.activity;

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

public class DocumentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards is how a repeated unbind() is detected.
   */
  private DocumentActivity target;

  /**
   * This field and the six below each hold one clickable view so unbind() can remove its listener;
   * they are not exposed to the activity.
   */
  private View view2131297004;

  private View view2131296457;

  private View view2131296716;

  private View view2131296441;

  private View view2131296748;

  private View view2131296405;

  private View view2131296307;

  public DocumentActivity_ViewBinding(DocumentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, which is needed both as a field value and as
    // a listener host.
    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // The view is found and cast in two steps because the uncast view is also needed to attach the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", ImageView.class);
    view2131297004 = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely; all seven handlers
    // call the same onViewClicked, so the activity must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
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
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mInfo = Utils.findRequiredView(source, R.id.info, "field 'mInfo'");
  }

  @Override
  public void unbind() {
    DocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind() reaches the throw above even though the
    // fields below are being reset.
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

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable after unbind.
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
  }
}
