/*
 * Connects MineFragment to its layout. The constructor looks up views by id in source, stores six
 * of them in the fragment's fields, and attaches a debounced click listener to fourteen views that
 * all forward to onViewClicked. Each clickable view is kept in its own field so unbind can detach
 * its listener later. unbind nulls the fragment's fields, removes every listener and may be called
 * only once.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  private MineFragment target;

  /**
   * These are held only so unbind can remove the click listener from each view, since most of them
   * have no fragment field.
   */
  private View mineIconView;
  private View mineSignView;
  private View mineJoinView;
  private View mineInviteCodeView;
  private View mineOrderView;
  private View mineInviteView;
  private View mineWalletView;
  private View mineOpenView;
  private View mineSettingView;
  private View mineFeedbackView;
  private View mineBrokeView;
  private View mineHistoryView;
  private View mineCollectView;
  private View downloadView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description if the layout lacks the
    // id, so a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mIcon' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.mIcon = Utils.castView(view, R.id.mine_icon, "field 'mIcon'", ImageView.class);
    mineIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the same
    // screen twice.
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
    // mineService is kept as a plain View because the fragment only changes its visibility.
    target.mineService = Utils.findRequiredView(source, R.id.mine_service, "field 'mineService'");
    target.mRec = Utils.findRequiredViewAsType(source, R.id.mine_rec, "field 'mRec'", RecyclerView.class);
    // This id and the ones after it are bound for clicks only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.mine_join, "method 'onViewClicked'");
    mineJoinView = view;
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
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'onViewClicked'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite, "method 'onViewClicked'");
    mineInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet, "method 'onViewClicked'");
    mineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_open, "method 'onViewClicked'");
    mineOpenView = view;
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

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a repeat call hits the
    // exception above.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these keeps the fragment from reaching views of a destroyed layout.
    target.mIcon = null;
    target.mDes = null;
    target.mName = null;
    target.mSign = null;
    target.mineService = null;
    target.mRec = null;

    // Removing each listener drops its reference to the fragment, so a view that outlives this
    // binding cannot call onViewClicked.
    mineIconView.setOnClickListener(null);
    mineIconView = null;
    mineSignView.setOnClickListener(null);
    mineSignView = null;
    mineJoinView.setOnClickListener(null);
    mineJoinView = null;
    mineInviteCodeView.setOnClickListener(null);
    mineInviteCodeView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineInviteView.setOnClickListener(null);
    mineInviteView = null;
    mineWalletView.setOnClickListener(null);
    mineWalletView = null;
    mineOpenView.setOnClickListener(null);
    mineOpenView = null;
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
