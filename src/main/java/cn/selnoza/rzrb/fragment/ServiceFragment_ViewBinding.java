/*
 * Looks up the service fragment's views by id and assigns them to its fields, and sends clicks on
 * the tv and radio views to onViewClicked; unbind undoes all of this. The tv and radio views are
 * also kept in fields of this class so that unbind can detach their click listeners. A second
 * unbind throws IllegalStateException.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View tvView;
  private View radioView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.weather = Utils.findRequiredView(source, R.id.weather, "field 'weather'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The same view serves as the tv field and as the click target, so it is looked up once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", LinearLayout.class);
    tvView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then passes the view
    // to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio, "field 'radio' and method 'onViewClicked'");
    target.radio = Utils.castView(view, R.id.radio, "field 'radio'", LinearLayout.class);
    radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.mBar = null;
    target.weather = null;
    target.title = null;
    target.tv = null;
    target.radio = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment, so the tv
    // and radio views stop holding on to it.
    tvView.setOnClickListener(null);
    tvView = null;
    radioView.setOnClickListener(null);
    radioView = null;
  }
}
