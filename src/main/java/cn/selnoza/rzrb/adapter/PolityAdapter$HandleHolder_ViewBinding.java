/*
 * Connects the views of a PolityAdapter.HandleHolder to the views inside a row's source view, and
 * lets them go again. The constructor looks up each required child by id and stores it in the
 * matching holder field. unbind nulls those fields and must run at most once per binding.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.RadioView;

public class PolityAdapter$HandleHolder_ViewBinding implements Unbinder {
  private PolityAdapter.HandleHolder target;

  public PolityAdapter$HandleHolder_ViewBinding(PolityAdapter.HandleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view is not an ImageView,
    // and it names the quoted field in the error. A broken layout therefore shows up when the row
    // is created, not later when the field is used.
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
    // These four entry views are stored as plain View, so their layout widgets can be of any type.
    target.bmzd = Utils.findRequiredView(source, R.id.bmzd, "field 'bmzd'");
    target.wyts = Utils.findRequiredView(source, R.id.wyts, "field 'wyts'");
    target.jzzf = Utils.findRequiredView(source, R.id.jzzf, "field 'jzzf'");
    target.wdts = Utils.findRequiredView(source, R.id.wdts, "field 'wdts'");
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.HandleHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad = null;
    target.bmzd = null;
    target.wyts = null;
    target.jzzf = null;
    target.wdts = null;
    target.radio = null;
  }
}
