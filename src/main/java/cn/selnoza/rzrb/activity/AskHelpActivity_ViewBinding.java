/*
 * Connects an AskHelpActivity's view fields to views looked up by id under a source view. It also
 * routes clicks on the street-more icon and the send button to the activity's onViewClicked, and
 * undoes all of this in unbind. Each lookup is required: Utils throws if an id is missing or the
 * view has the wrong type, and the message carries the quoted field description. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is in place. unbind may be called only once.
 */
package cn.selnoza.rzrb.activity;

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
import cn.selnoza.rzrb.views.ImagePicView;

public class AskHelpActivity_ViewBinding implements Unbinder {
  private AskHelpActivity target;

  /**
   * Holds the street-more view so unbind can detach its click listener; the field keeps a
   * reference the activity field alone would lose.
   */
  private View view2131296969;

  private View view2131296901;

  public AskHelpActivity_ViewBinding(AskHelpActivity target) {
    // The decor view is the window's root, so every view in the activity's layout is reachable
    // from it.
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
    target.bottom = Utils.findRequiredViewAsType(source, android.support.v4.R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", EditText.class);
    // The untyped view is fetched once so the same reference can both be cast into streetMore and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.street_more, "field 'streetMore' and method 'onViewClicked'");
    target.streetMore = Utils.castView(view, R.id.street_more, "field 'streetMore'", ImageView.class);
    view2131296969 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Both buttons call the same
    // onViewClicked, which must tell them apart by the view passed in.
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
    view2131296901 = view;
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
    // target is nulled just below, so a second unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once bindings are released.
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

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
  }
}
