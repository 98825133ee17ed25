/*
 * Wires the image, text and container views of the top-style community row into its holder and
 * releases them again. Each id is resolved under the row's root view and must exist with a
 * matching class. unbind nulls every field it set and refuses a second call.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityListAdapter$TopHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.TopHolder target;

  @UiThread
  public CommunityListAdapter$TopHolder_ViewBinding(CommunityListAdapter.TopHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // The view behind R.id.bottom must be a LinearLayout or a subclass, since the typed lookup
    // rejects any other class.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListAdapter.TopHolder target = this.target;
    // A null target means unbind already ran on this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.des = null;
    target.info = null;
    target.bottom = null;
    target.type = null;
  }
}
