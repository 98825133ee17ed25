/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view by id,
 * stores five of them in the fragment's fields, and gives ten clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Each clickable view is also
 * kept in a field here so unbind can remove its listener later. unbind undoes all of this and can
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TextImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the other
   * view fields below.
   */
  private View mineIconView;

  private View mineSignView;

  private View mineOpenView;

  private View mineInviteCodeView;

  private View mineSettingView;

  private View mineFeedbackView;

  private View mineBrokeView;

  private View mineHistoryView;

  private View mineCollectView;

  private View downloadView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, and the
   * description string names the field or method in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mine_icon both fills mIcon and takes clicks, so the view is found once, cast, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = Utils.castView(view, R.id.mine_icon, "field 'mIcon'", ImageView.class);
    mineIconView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_sign, "field 'mSign' and method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.mine_sign, "field 'mSign'", LinearLayout.class);
    mineSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRec = Utils.findRequiredViewAsType(source, R.id.mine_rec, "field 'mRec'", RecyclerView.class);
    // From here on the views are only click targets, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.mine_open, "method 'onViewClicked'");
    mineOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_code, "method 'onViewClicked'");
    mineInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onViewClicked'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_broke, "method 'onViewClicked'");
    mineBrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_history, "method 'onViewClicked'");
    mineHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "method 'onViewClicked'");
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a repeat call fails at the check. It then nulls the fragment's view
   * fields and removes every click listener, so neither object keeps the views alive.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mDes = null;
    target.mName = null;
    target.mSign = null;
    target.mRec = null;

    mineIconView.setOnClickListener(null);
    mineIconView = null;
    mineSignView.setOnClickListener(null);
    mineSignView = null;
    mineOpenView.setOnClickListener(null);
    mineOpenView = null;
    mineInviteCodeView.setOnClickListener(null);
    mineInviteCodeView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineBrokeView.setOnClickListener(null);
    mineBrokeView = null;
    mineHistoryView.setOnClickListener(null);
    mineHistoryView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
