/*
 * Fills an InviteActivity's view fields from its layout and routes taps on the QQ and WeChat icons
 * to the activity's onViewClicked, then undoes both in unbind. The constructor finds each required
 * view by id under the given root and throws if a view is absent or of the wrong type. The two
 * clickable views are also held in this object so unbind can remove their listeners. unbind clears
 * the activity's fields and listeners, and a second call throws instead of repeating the work.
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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Holds the QQ view only so that unbind can detach its click listener; the field is nulled
   * there.
   */
  private View view2131296825;

  private View view2131297107;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mInviteTitle = Utils.findRequiredViewAsType(source, R.id.invite_title, "field 'mInviteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", ImageView.class);
    view2131296825 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // starts one share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", ImageView.class);
    view2131297107 = view;
    // This routes to the same onViewClicked as the QQ icon, so the activity must tell the two
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mKind = Utils.findRequiredViewAsType(source, R.id.kind, "field 'mKind'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast here rather than nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;
    target.mBg = null;
    target.mInviteTitle = null;
    target.mQq = null;
    target.mWechat = null;
    target.mKind = null;

    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
  }
}
