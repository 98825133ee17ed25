/*
 * Binds the views of WebVideoActivity's layout to the activity's fields and routes clicks on six
 * of them to the activity's onViewClicked. The constructor finds each required view by id, casts
 * it to the field's type and assigns it. For a clickable view it also keeps the view in a private
 * field and attaches a debounced listener. unbind later uses those private references to detach
 * the listeners and nulls every bound field on the activity, and it may succeed only once per
 * binding.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class WebVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null so that a second unbind call can
   * tell the bindings are already cleared.
   */
  private WebVideoActivity target;

  /**
   * The six clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach each one to remove its listener after the activity's fields are nulled.
   */
  private View menuView;
  private View sureView;
  private View commentView;
  private View agreeView;
  private View collectView;
  private View titleIconView;

  /**
   * Uses the window's decor view as the lookup root, so ids resolve anywhere in the activity's
   * window; the content view must already be set, or the required lookups below throw.
   */
  public WebVideoActivity_ViewBinding(WebVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source; the quoted description is only
   * used in that exception's message.
   */
  public WebVideoActivity_ViewBinding(final WebVideoActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", VideoView.class);
    // The pattern for a clickable view is: find the raw view, cast it into the field, remember it
    // for unbind, then attach a DebouncingOnClickListener, which drops a rapid repeat click.
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same onViewClicked, so the activity must tell the source
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, unlike the typed lookups around it.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.handleRight = Utils.findRequiredViewAsType(source, R.id.handleRight, "field 'handleRight'", LinearLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
    // Also uncast; any View subclass in the layout is accepted for this id.
    target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
    target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    titleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recRelation = Utils.findRequiredViewAsType(source, R.id.recRelation, "field 'recRelation'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
    target.mVideoInfo = Utils.findRequiredViewAsType(source, R.id.video_info, "field 'mVideoInfo'", TextView.class);
    target.videoWrap = Utils.findRequiredViewAsType(source, R.id.video_wrap, "field 'videoWrap'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated unbind hits
    // the exception instead of clearing twice.
    WebVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mVideo = null;
    target.mMenu = null;
    target.bottom = null;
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
    target.mTitle = null;
    target.mVideoInfo = null;
    target.videoWrap = null;

    // Each anonymous listener captures the final target, so the listeners are removed here to stop
    // the views from keeping the activity reachable after unbind.
    menuView.setOnClickListener(null);
    menuView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    titleIconView.setOnClickListener(null);
    titleIconView = null;
  }
}
