/*
 * Looks up the five views of a NewsAdapter.BroadcastHolder row by id, assigns them to the holder,
 * and clears them again in unbind, which throws if called twice.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$BroadcastHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BroadcastHolder target;

  public NewsAdapter$BroadcastHolder_ViewBinding(NewsAdapter.BroadcastHolder target, View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    // This id comes from android.support.v4.R rather than the app's R class, so the layout must
    // use that same id or this required lookup throws.
    target.bottom = Utils.findRequiredViewAsType(source, android.support.v4.R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BroadcastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.title = null;
    target.typeIcon = null;
    target.duration = null;
    target.bottom = null;
  }
}
