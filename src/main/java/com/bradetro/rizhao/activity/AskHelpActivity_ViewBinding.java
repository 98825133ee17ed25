/*
 * Binds AskHelpActivity's title bar, form fields, counter, picker and scroll view by id, and
 * attaches debounced click listeners to street_more and send that both forward to
 * target.onViewClicked. A missing view or a wrong view type fails during construction through the
 * required-view lookups. The two clickable views are kept in fields so that unbind can detach
 * their listeners after nulling every bound field on the activity.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.ImagePicView;

public class AskHelpActivity_ViewBinding implements Unbinder {
  private AskHelpActivity target;

  /**
   * Kept only so unbind can remove the listener set on street_more.
   */
  private View streetMoreClickView;

  /**
   * Kept only so unbind can remove the listener set on send.
   */
  private View sendClickView;

  public AskHelpActivity_ViewBinding(AskHelpActivity target) {
    // Uses the window's decor view as root, so every id is looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public AskHelpActivity_ViewBinding(final AskHelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", EditText.class);
    // findRequiredView plus castView is used here because the raw View is also needed to attach
    // the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.street_more, "field 'streetMore' and method 'onViewClicked'");
    target.streetMore = Utils.castView(view, R.id.street_more, "field 'streetMore'", ImageView.class);
    streetMoreClickView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskHelpActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.tips = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.contentCount = null;
    target.picker = null;
    target.bottom = null;
    target.street = null;
    target.streetMore = null;
    target.address = null;
    target.people = null;
    target.number = null;
    target.send = null;

    // The anonymous listeners capture the activity, so detaching them stops a later click from
    // calling onViewClicked on a released target.
    streetMoreClickView.setOnClickListener(null);
    streetMoreClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
