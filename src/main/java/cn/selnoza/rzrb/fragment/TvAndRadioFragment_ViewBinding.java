/*
 * Connects TvAndRadioFragment to its layout. The constructor looks up menu_pager, indicate, send
 * and rec and assigns them to the fragment's fields. It also routes clicks on send to
 * onViewClicked. unbind reverses all of this, and after it the fragment's view fields are null.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.views.IndicatorView;

public class TvAndRadioFragment_ViewBinding implements Unbinder {
  private TvAndRadioFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View sendView;

  @UiThread
  public TvAndRadioFragment_ViewBinding(final TvAndRadioFragment target, View source) {
    this.target = target;

    target.menuPager = Utils.findRequiredViewAsType(source, R.id.menu_pager, "field 'menuPager'", ViewPager.class);
    target.indicate = Utils.findRequiredViewAsType(source, R.id.indicate, "field 'indicate'", IndicatorView.class);
    View view;
    // The description names both the field and the handler, so a missing view reports both in the
    // lookup error.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = view;
    sendView = view;
    // DebouncingOnClickListener suppresses repeated taps, so onViewClicked runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    final TvAndRadioFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuPager = null;
    target.indicate = null;
    target.send = null;
    target.rec = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
