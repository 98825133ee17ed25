/*
 * Fills the TopHolder's six view fields (an image, four text views and a LinearLayout) by looking
 * up each id in the source view, and unbind nulls them all again. Each lookup also checks the
 * view's class. An id whose view is not of the declared type therefore fails when the holder is
 * built, not at first use.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityListAdapter$TopHolder_ViewBinding implements Unbinder {
  private CommunityListAdapter.TopHolder target;

  public CommunityListAdapter$TopHolder_ViewBinding(CommunityListAdapter.TopHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityListAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared first, any later unbind call throws instead of clearing the
    // fields twice.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.des = null;
    target.info = null;
    target.bottom = null;
    target.type = null;
  }
}
