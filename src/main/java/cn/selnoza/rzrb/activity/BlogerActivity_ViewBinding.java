/*
 * Butter Knife binding for BlogerActivity. It assigns each header, tab and pager view to the
 * activity's fields and sends clicks on the back arrow and the follow button to onViewClicked,
 * which switches on the view id. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class BlogerActivity_ViewBinding implements Unbinder {
  private BlogerActivity target;

  /**
   * view2131297002 keeps the title_left view and view2131296512 the focus view, so unbind can
   * remove their listeners.
   */
  private View view2131297002;

  private View view2131296512;

  public BlogerActivity_ViewBinding(BlogerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlogerActivity_ViewBinding(final BlogerActivity target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field minfo is bound to the view with id info.
    target.minfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'minfo'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BlogerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check above.
    this.target = null;

    target.bg = null;
    target.titleLeft = null;
    target.icon = null;
    target.name = null;
    target.minfo = null;
    target.des = null;
    target.focus = null;
    target.tab = null;
    target.mPager = null;

    // Detaching the listeners drops their references to the activity along with the fields.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
