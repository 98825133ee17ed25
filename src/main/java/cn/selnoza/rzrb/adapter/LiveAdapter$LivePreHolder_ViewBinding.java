/*
 * Looks up four required views (title, icon, type, des) in a row and stores them in a
 * LiveAdapter.LivePreHolder. unbind later nulls the same four fields so the holder no longer
 * refers to them.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveAdapter$LivePreHolder_ViewBinding implements Unbinder {
  private LiveAdapter.LivePreHolder target;

  public LiveAdapter$LivePreHolder_ViewBinding(LiveAdapter.LivePreHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAdapter.LivePreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.type = null;
    target.des = null;
  }
}
