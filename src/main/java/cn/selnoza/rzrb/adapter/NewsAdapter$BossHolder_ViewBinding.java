/*
 * Looks up the eight views a BossHolder needs inside its item view and stores them in the holder's
 * fields. unbind clears those fields again. The constructor has to finish before the holder's
 * onBind touches any field, and unbind may run only once per binding.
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
import cn.selnoza.rzrb.views.TextImageView;

public class NewsAdapter$BossHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here is how a second unbind call is
   * detected.
   */
  private NewsAdapter.BossHolder target;

  @UiThread
  public NewsAdapter$BossHolder_ViewBinding(NewsAdapter.BossHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the inflated layout, or the view has
    // another class, the lookup throws and the holder is never built; the quoted field name
    // appears in the error.
    target.mBoss1 = Utils.findRequiredViewAsType(source, R.id.boss_1, "field 'mBoss1'", LinearLayout.class);
    target.mBoss2 = Utils.findRequiredViewAsType(source, R.id.boss_2, "field 'mBoss2'", LinearLayout.class);
    target.boss1Icon = Utils.findRequiredViewAsType(source, R.id.boss_1_icon, "field 'boss1Icon'", ImageView.class);
    target.boss1Name = Utils.findRequiredViewAsType(source, R.id.boss_1_name, "field 'boss1Name'", TextImageView.class);
    target.boss1Des = Utils.findRequiredViewAsType(source, R.id.boss_1_des, "field 'boss1Des'", TextView.class);
    target.boss2Icon = Utils.findRequiredViewAsType(source, R.id.boss_2_icon, "field 'boss2Icon'", ImageView.class);
    target.boss2Name = Utils.findRequiredViewAsType(source, R.id.boss_2_name, "field 'boss2Name'", TextImageView.class);
    target.boss2Des = Utils.findRequiredViewAsType(source, R.id.boss_2_des, "field 'boss2Des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields, so a repeated call fails at the null check
    // instead of nulling an already cleared holder.
    NewsAdapter.BossHolder target = this.target;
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
