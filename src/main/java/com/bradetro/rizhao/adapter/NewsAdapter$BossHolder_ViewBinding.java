/*
 * Connects a NewsAdapter.BossHolder to the views in its row layout and later releases them. The
 * constructor finds each of the eight views by id in the source view and stores it in the matching
 * holder field. unbind drops the holder reference and nulls those same fields, and it can succeed
 * only once per binding object.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$BossHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BossHolder target;

  /**
   * Every lookup here is required: Utils.findRequiredViewAsType throws when the id is absent from
   * source or the view is not of the named class, so the row layout must contain all eight ids.
   */
  public NewsAdapter$BossHolder_ViewBinding(NewsAdapter.BossHolder target, View source) {
    this.target = target;

    target.mBoss1 = Utils.findRequiredViewAsType(source, R.id.boss_1, "field 'mBoss1'", LinearLayout.class);
    target.mBoss2 = Utils.findRequiredViewAsType(source, R.id.boss_2, "field 'mBoss2'", LinearLayout.class);
    target.boss1Icon = Utils.findRequiredViewAsType(source, R.id.boss_1_icon, "field 'boss1Icon'", ImageView.class);
    target.boss1Name = Utils.findRequiredViewAsType(source, R.id.boss_1_name, "field 'boss1Name'", TextView.class);
    target.boss1Des = Utils.findRequiredViewAsType(source, R.id.boss_1_des, "field 'boss1Des'", TextView.class);
    target.boss2Icon = Utils.findRequiredViewAsType(source, R.id.boss_2_icon, "field 'boss2Icon'", ImageView.class);
    target.boss2Name = Utils.findRequiredViewAsType(source, R.id.boss_2_name, "field 'boss2Name'", TextView.class);
    target.boss2Des = Utils.findRequiredViewAsType(source, R.id.boss_2_des, "field 'boss2Des'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.BossHolder target = this.target;
    // A second unbind call lands here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoss1 = null;
    target.mBoss2 = null;
    target.boss1Icon = null;
    target.boss1Name = null;
    target.boss1Des = null;
    target.boss2Icon = null;
    target.boss2Name = null;
    target.boss2Des = null;
  }
}
