/*
 * Fills a LogisticAdapter.Holder with its date text, status icon, info text, and the top and
 * bottom connector line views. unbind clears all five fields and the target, and fails on a
 * repeated call.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LogisticAdapter$Holder_ViewBinding implements Unbinder {
  private LogisticAdapter.Holder target;

  public LogisticAdapter$Holder_ViewBinding(LogisticAdapter.Holder target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    // The field mInfo is bound to the id des, so the field name and the id differ.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.des, "field 'mInfo'", TextView.class);
    // These two use findRequiredView with no type, because the fields are plain View.
    target.top = Utils.findRequiredView(source, R.id.line_top, "field 'top'");
    target.btm = Utils.findRequiredView(source, R.id.line_btm, "field 'btm'");
  }

  @Override
  public void unbind() {
    LogisticAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mIcon = null;
    target.mInfo = null;
    target.top = null;
    target.btm = null;
  }
}
