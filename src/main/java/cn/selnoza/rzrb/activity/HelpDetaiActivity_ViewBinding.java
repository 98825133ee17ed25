/*
 * Connects HelpDetaiActivity's annotated fields to views found by id under a root view, and routes
 * clicks on copy and call to the activity's onViewClicked. Every lookup is required, so
 * construction fails if the layout lacks any of the ids. unbind nulls each field and removes the
 * two click listeners, and it throws if called twice.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.AutoViewPager;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * Holds the bound activity and the two clickable views so that unbind can undo the constructor.
 */
public class HelpDetaiActivity_ViewBinding implements Unbinder {
  private HelpDetaiActivity target;

  /**
   * The copy button, kept only so unbind can clear its listener.
   */
  private View view2131296441;

  /**
   * The call button, kept only so unbind can clear its listener.
   */
  private View view2131296401;

  @UiThread
  public HelpDetaiActivity_ViewBinding(HelpDetaiActivity target) {
    // Defaults to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetaiActivity_ViewBinding(final HelpDetaiActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    // The field named pager is bound to the view with id auto.
    target.pager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'pager'", AutoViewPager.class);
    target.help_title = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'help_title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ConsecutiveScrollerLayout.class);
    target.helpCon = Utils.findRequiredViewAsType(source, R.id.help_con, "field 'helpCon'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Looked up as a plain View so the same reference can be cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", ImageView.class);
    view2131296441 = view;
    // Debounced, so repeat taps that arrive before the first click is handled are ignored and one
    // quick double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to one handler, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetaiActivity target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are cleared so the activity no longer holds its views.
    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.pager = null;
    target.help_title = null;
    target.date = null;
    target.location = null;
    target.scroll = null;
    target.helpCon = null;
    target.name = null;
    target.address = null;
    target.copy = null;
    target.call = null;
    target.phone = null;
    target.userIcon = null;
    target.userName = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
