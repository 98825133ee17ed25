/*
 * Binds the community supermarket screen's goods list and title bar views to the activity's fields
 * by resource id, and forwards clicks on the title's right icon to onViewClicked(). The
 * constructor throws if a required view is absent or of an unexpected type. unbind nulls every
 * bound field and removes the icon's click listener. Calling unbind again after that throws,
 * because target is set to null the first time.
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

public class MallCommunityActivity_ViewBinding implements Unbinder {
  private MallCommunityActivity target;

  /**
   * Holds the clickable icon view so its listener can be removed in unbind.
   */
  private View view2131297005;

  public MallCommunityActivity_ViewBinding(MallCommunityActivity target) {
    // Uses the decor view as lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public MallCommunityActivity_ViewBinding(final MallCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'mTitleRightIcon' and method 'onViewClicked'");
    target.mTitleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    view2131297005 = view;
    // Clicks pass through the debouncing listener, which ignores a click that follows another too
    // closely. The call passes no view, matching onViewClicked's empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MallCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;

    // Removing the listener lets the icon view stop referencing the anonymous class that holds the
    // activity.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
