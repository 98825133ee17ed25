/*
 * Binds ForumActivity's six view fields and its add button, whose debounced click calls the
 * no-argument onViewClicked. The one-argument constructor searches the window's decor view, and a
 * missing id or wrong view type throws at bind time. unbind clears the fields and detaches the add
 * button's listener; a second call throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.IndicatorView;

public class ForumActivity_ViewBinding implements Unbinder {
  private ForumActivity target;

  /**
   * Kept only so unbind can remove the add button's listener.
   */
  private View view2131296293;

  public ForumActivity_ViewBinding(ForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumActivity_ViewBinding(final ForumActivity target, View source) {
    this.target = target;

    View view;
    target.menuPager = Utils.findRequiredViewAsType(source, R.id.menu_pager, "field 'menuPager'", ViewPager.class);
    target.indicate = Utils.findRequiredViewAsType(source, R.id.indicate, "field 'indicate'", IndicatorView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.mHomeSearch = Utils.findRequiredViewAsType(source, R.id.lib_search, "field 'mHomeSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Found as a plain View first so the same reference can be cast into the field and then given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", FloatingActionButton.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind call hit the exception above.
    this.target = null;

    target.menuPager = null;
    target.indicate = null;
    target.mBar = null;
    target.mHomeSearch = null;
    target.tabLayout = null;
    target.pager = null;
    target.add = null;

    view2131296293.setOnClickListener(null);
    view2131296293 = null;
  }
}
