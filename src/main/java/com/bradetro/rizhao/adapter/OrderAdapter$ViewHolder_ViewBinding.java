/*
 * Wires an OrderAdapter.ViewHolder to its order row. It looks up eleven views into the holder's
 * fields and attaches click listeners to the delete and go views, and both listeners forward to
 * the holder's onViewClicked. unbind nulls every field and detaches both listeners. It throws if
 * called twice.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.TagView;
import com.bradetro.rizhao.views.TextImageView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  /**
   * Keeps the delete view so that unbind can remove its listener after the holder's fields are
   * cleared.
   */
  private View view2131296457;

  /**
   * Keeps the go view for the same reason as the delete view above.
   */
  private View view2131296527;

  public OrderAdapter$ViewHolder_ViewBinding(final OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mSinglePrice = Utils.findRequiredViewAsType(source, R.id.single_price, "field 'mSinglePrice'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextImageView.class);
    // The view is found once, stored in the TextView field and reused for the listener, so the
    // field and the listener share one view; the description string appears in the error if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
    view2131296457 = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // re-enabled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'mGo' and method 'onViewClicked'");
    target.mGo = Utils.castView(view, R.id.go, "field 'mGo'", TextView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TagView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mDate = null;
    target.mSinglePrice = null;
    target.mLine = null;
    target.mOrderNumber = null;
    target.mTotalPrice = null;
    target.mMore = null;
    target.mDelete = null;
    target.mGo = null;
    target.mTag = null;

    // Listeners are removed through the saved views rather than the holder fields, because those
    // fields were set to null just above.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
