/*
 * Looks up the views of a WebVoteActivity layout, stores them in the activity's fields and routes
 * clicks on eight of them to the activity's single onViewClicked handler. The two-argument
 * constructor does all the binding, searching under the given root view. unbind reverses it: it
 * clears the activity's fields, detaches the eight click listeners and drops every reference.
 * Binding must happen once per instance, and unbind may run only once, because a second call
 * throws.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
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

import com.bradetro.rizhao.views.TextImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class WebVoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a null value here marks
   * the binding as already cleared.
   */
  private WebVoteActivity target;

  /**
   * Each of these eight fields keeps one clickable view so that unbind can remove the listener
   * that was set on it; the names are used as they stand.
   */
  private View view2131296295;

  private View view2131296428;

  private View view2131296429;

  private View view2131296512;

  private View view2131296683;

  private View view2131296743;

  private View view2131296973;

  private View view2131297001;

  /**
   * Searches the whole window's decor view, so the layout must already be set on the activity, or
   * the required lookups below fail.
   */
  public WebVoteActivity_ViewBinding(WebVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so an id missing from the layout or a view of another type makes
   * binding fail with an exception that carries the quoted field description; layout and field
   * types must change together.
   */
  public WebVoteActivity_ViewBinding(final WebVoteActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    // The lookup and the cast are separate steps so that the same View can be stored both in the
    // activity's field and in the binding's own field for unbind.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    view2131296683 = view;
    // All eight listeners call the same onViewClicked, so the activity has to tell the sources
    // apart by view id; the debouncing base class collapses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handleRight = Utils.findRequiredViewAsType(source, R.id.handle_right, "field 'handleRight'", LinearLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound as a plain View; it is a field only, with no click handler.
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.focus, "field 'mFocus' and method 'onViewClicked'");
    target.mFocus = Utils.castView(view, R.id.focus, "field 'mFocus'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
    target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws instead of running on null fields, then nulls
   * each view field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    WebVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.open = null;
    target.commentLine = null;
    target.mFocus = null;
    target.titleIcon = null;

    // The anonymous listeners capture the activity, so clearing them on each stored view removes
    // the last path from those views back to it.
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
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
