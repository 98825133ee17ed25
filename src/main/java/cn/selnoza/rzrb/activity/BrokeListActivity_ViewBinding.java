/*
 * Binds BrokeListActivity's title views and list to its layout by id and routes clicks on the
 * title-bar icon to onViewClicked; unbind clears the fields and that listener.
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

public class BrokeListActivity_ViewBinding implements Unbinder {
  private BrokeListActivity target;

  /**
   * Keeps the icon view so unbind can remove its click listener.
   */
  private View view2131297005;

  public BrokeListActivity_ViewBinding(BrokeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokeListActivity_ViewBinding(final BrokeListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.m_rec, "field 'mRec'", RecyclerWrapView.class);
    // The icon is a required view; the lookup throws if the layout lacks it, and it is the only
    // view given a click handler here.
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'titleRightIcon' and method 'onViewClicked'");
    target.titleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    view2131297005 = view;
    // Debounced so a quick double tap does not open two report screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BrokeListActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.mRec = null;
    target.titleRightIcon = null;

    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
