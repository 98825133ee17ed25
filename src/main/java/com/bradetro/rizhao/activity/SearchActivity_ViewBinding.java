/*
 * Looks up the search screen's views in a root view, assigns them to the activity's fields, and
 * sends clicks on the back and go views to the activity's onViewClicked through debouncing
 * listeners. Both clickable views are kept in fields so unbind can take their listeners off after
 * it nulls the eight activity fields.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.views.FlowLayout;
import com.bradetro.rizhao.views.TextImageView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296352;

  private View view2131296527;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once and serves both as the mBack field and as a click target; the
    // description names both for the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'mGo' and method 'onViewClicked'");
    target.mGo = Utils.castView(view, R.id.go, "field 'mGo'", ImageView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain fields with no listeners; each lookup fails if its view is not
    // of the stated type.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LinearLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.flowIcon = Utils.findRequiredViewAsType(source, R.id.flow_icon, "field 'flowIcon'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mGo = null;
    target.mSearch = null;
    target.mTitle = null;
    target.mRec = null;
    target.mFlowLayout = null;
    target.flowIcon = null;
    target.clear = null;

    // The listeners are removed after the fields are cleared, using the references kept by the
    // constructor.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
