/*
 * Binds WebActivity's web view, comment bar, title bar, related-items pager and ad area to fields,
 * and sends seven clickable views to the activity's onViewClicked. The constructor resolves each
 * id under the source root. For each clickable view it also stores the view, so unbind can detach
 * its listener. unbind clears the activity reference first, then every field, then the listeners,
 * and it throws if the binding was already released.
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

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have been cleared.
   */
  private WebActivity target;

  /**
   * Holds one reference per click target. This includes share, which has no field on the activity
   * and is reachable only through shareClickView.
   */
  private View menuClickView;
  private View sureClickView;
  private View commentClickView;
  private View agreeClickView;
  private View collectClickView;
  private View titleIconClickView;
  private View shareClickView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Any required view that is missing or of another type throws during construction, so every id
    // here must exist in the layout the activity inflates.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    // The menu view is both a field and a click source. castView checks its type after the shared
    // lookup.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom, commentLine and ad_con are bound as plain View, so no type is checked and any view
    // type works for those ids.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    collectClickView = view;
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
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
    target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    titleIconClickView = view;
    // titleIcon is the only clickable view in the title bar. titleLeft and titleName are bound as
    // fields without click handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recRelation = Utils.findRequiredViewAsType(source, R.id.recRelation, "field 'recRelation'", ViewPager.class);
    target.ind = Utils.findRequiredViewAsType(source, R.id.ind, "field 'ind'", IndicatorView.class);
    target.ad_con = Utils.findRequiredView(source, R.id.ad_con, "field 'ad_con'");
    // The field name does not match its id: agreeNum reads R.id.tv_num, so renaming either side
    // means updating this line.
    target.agreeNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'agreeNum'", TextView.class);
    // share is bound only for its click, so the description names just the method and no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after release.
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
    target.agreeNum = null;

    // Each stored click view loses its listener. These are the only references the binding keeps
    // to views.
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    titleIconClickView.setOnClickListener(null);
    titleIconClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
