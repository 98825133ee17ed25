/*
 * Binds FollowerWebActivity's view fields to views looked up by resource id, wires their click
 * handling, and undoes both in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each findRequired call throws if an id is missing
 * or the view has another type, so the layout must contain every listed id. Eight clickable views
 * all forward to the same target.onViewClicked(View), which has to tell them apart by the view it
 * receives. Each of those eight views is also kept in a private field so unbind can detach its
 * listener.
 */
package cn.selnoza.rzrb.activity;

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
import cn.selnoza.rzrb.views.TextImageView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class FollowerWebActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings were already cleared.
   */
  private FollowerWebActivity target;

  /**
   * This field and the seven like it hold only the clickable views, set once in the two-argument
   * constructor, so unbind can remove their listeners.
   */
  private View view2131296683;

  private View view2131296973;

  private View view2131296429;

  private View view2131296295;

  private View view2131296428;

  private View view2131296743;

  private View view2131296512;

  private View view2131297001;

  public FollowerWebActivity_ViewBinding(FollowerWebActivity target) {
    // Searches the whole window's decor view, so lookups fail if the activity's content view has
    // not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  public FollowerWebActivity_ViewBinding(final FollowerWebActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // receive the listener; the quoted description is used in the exception message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    view2131296683 = view;
    // The debounced listener ignores a rapid repeat tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom and commentLine are bound as plain View with no type check, so any view type may
    // carry these ids.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    // sure, comment, agree, collect, open, mFocus and titleIcon repeat the mMenu pattern: find,
    // cast into the field, remember, attach the shared handler.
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

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled so the field clearing below still has the
    // activity.
    FollowerWebActivity target = this.target;
    // A second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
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

    // Removing each listener drops the listener's reference to target before the remembered view
    // is nulled.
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
