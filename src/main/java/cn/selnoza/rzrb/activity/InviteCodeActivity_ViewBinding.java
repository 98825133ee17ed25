/*
 * Fills an InviteCodeActivity's view fields from its layout and sends taps on the title back icon,
 * the share button and the confirm button to the activity's onClick. The share and confirm buttons
 * are looked up only to attach listeners and get no field in the activity. Each clickable view is
 * held here so unbind can detach its listener. unbind nulls the fields and listeners once, and a
 * second call throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View view2131297002;

  private View view2131296391;

  private View view2131296433;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    view2131297002 = view;
    // The title icon gets onClick here as well as a field, so the activity's own handling of
    // title_left depends on which listener is set last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
    target.invite_count = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'invite_count'", TextView.class);
    target.code_ed = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'code_ed'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // Clearing target before the views means a repeated unbind throws here instead of acting on
    // already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.invite_code = null;
    target.invite_count = null;
    target.code_ed = null;
    target.bottom = null;

    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
