/*
 * Connects the name view and the TextImageView more of a PolityAdapter.TitleHolder to the views
 * inside a row's source view. unbind clears both fields and throws if called again.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class PolityAdapter$TitleHolder_ViewBinding implements Unbinder {
  private PolityAdapter.TitleHolder target;

  public PolityAdapter$TitleHolder_ViewBinding(PolityAdapter.TitleHolder target, View source) {
    this.target = target;

    // name is looked up as a plain View, so its layout widget is not checked against any type.
    target.name = Utils.findRequiredView(source, R.id.name, "field 'name'");
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
  }

  @Override
  public void unbind() {
    PolityAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
  }
}
