/*
 * Connects PushWebActivity's views to its fields and routes taps on seven of them to the
 * activity's single onViewClicked method. Each clickable view is looked up, cast, kept in a
 * private field here and given a debouncing listener; the other views are only found and assigned.
 * unbind nulls every assigned field and then removes each listener through the stored views, so it
 * must follow the constructor and run only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.IndicatorView;
import cn.selnoza.rzrb.views.TextImageView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class PushWebActivity_ViewBinding implements Unbinder {
  private PushWebActivity target;

  /**
   * Kept only so that unbind can detach this view's listener; the six view fields that follow
   * serve the same purpose.
   */
  private View view2131296683;

  private View view2131296973;

  private View view2131296429;

  private View view2131296295;

  private View view2131296428;

  private View view2131297001;

  private View view2131296920;

  public PushWebActivity_ViewBinding(PushWebActivity target) {
    // Searches the whole window content, through the decor view, for each id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public PushWebActivity_ViewBinding(final PushWebActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws if its id is missing or the view has another class,
    // so the layout must contain all of these ids.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // The field's type is the WebView from the imported SDK, so the layout must hold that class
    // under this id rather than the platform WebView.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    // The view is first found as a plain View, then castView checks that it is an ImageView. The
    // message names both the field and the handler so a failure points at either.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    view2131296683 = view;
    // The debouncing listener ignores taps that follow closely after one it has just handled.
    // Every listener here passes on the tapped view, so onViewClicked must tell the buttons apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no type check, as are commentLine and ad_con below.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.handleRight = Utils.findRequiredViewAsType(source, R.id.handle_right, "field 'handleRight'", LinearLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
    target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recRelation = Utils.findRequiredViewAsType(source, R.id.recRelation, "field 'recRelation'", ViewPager.class);
    target.ind = Utils.findRequiredViewAsType(source, R.id.ind, "field 'ind'", IndicatorView.class);
    target.ad_con = Utils.findRequiredView(source, R.id.ad_con, "field 'ad_con'");
    // No activity field receives this view; only its listener and the private reference below keep
    // hold of it.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PushWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call throw at the check above.
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.mMenu = null;
    target.bottom = null;
    target.line = null;
    target.mineScroll = null;
    target.input = null;
    target.sure = null;
    target.comment = null;
    target.agree = null;
    target.collect = null;
    target.handleRight = null;
    target.rec = null;
    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.tag = null;
    target.commentLine = null;
    target.titleIcon = null;
    target.recRelation = null;
    target.ind = null;
    target.ad_con = null;

    // Listeners are removed after the activity's fields are nulled. Each view stays reachable
    // through its private reference until that reference is set to null.
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
  }
}
