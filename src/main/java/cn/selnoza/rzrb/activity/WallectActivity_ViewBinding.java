/*
 * Connects WallectActivity's fields to views in its layout and routes five clickable views to the
 * activity's onViewClicked. The constructor looks each id up under the source root, assigns the
 * fields, and keeps its own reference to every clickable view. unbind later nulls the fields and
 * detaches those listeners, and it may run only once per binding.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.views.TextImageView;

public class WallectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as released.
   */
  private WallectActivity target;

  /**
   * These references let unbind remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View titleRightClickView;
  private View walletSocreClickView;
  private View collectClickView;
  private View downloadClickView;
  private View mineHandleClickView;

  public WallectActivity_ViewBinding(WallectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public WallectActivity_ViewBinding(final WallectActivity target, View source) {
    this.target = target;

    View view;
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // One lookup serves both the field and the click handler. Its description names both, so a
    // missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked, which tells the click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'mTitleRightIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextImageView.class);
    target.mVipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'mVipDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_socre, "field 'mWalletSocre' and method 'onViewClicked'");
    target.mWalletSocre = Utils.castView(view, R.id.wallet_socre, "field 'mWalletSocre'", LinearLayout.class);
    walletSocreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // collect and mine_handle are wired like the other clickable rows, but onViewClicked has no
    // case for their ids.
    view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", LinearLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onViewClicked'");
    target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", LinearLayout.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_handle, "field 'mMineHandle' and method 'onViewClicked'");
    target.mMineHandle = Utils.castView(view, R.id.mine_handle, "field 'mMineHandle'", LinearLayout.class);
    mineHandleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    WallectActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitleRight = null;
    target.mTitleRightIcon = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mVipDate = null;
    target.mWalletSocre = null;
    target.mCollect = null;
    target.mDownload = null;
    target.mMineHandle = null;
    target.mRec = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, which
    // reference the activity.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    walletSocreClickView.setOnClickListener(null);
    walletSocreClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    mineHandleClickView.setOnClickListener(null);
    mineHandleClickView = null;
  }
}
