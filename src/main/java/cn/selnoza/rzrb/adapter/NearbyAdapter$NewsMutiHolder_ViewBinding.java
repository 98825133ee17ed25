/*
 * Binds a NewsMutiHolder's title, image grid, description, type control and label to views in its
 * row, using the same ids title, des, type and newstype that the single-image news row binds.
 * unbind sets every field back to null.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.ColumnView;

public class NearbyAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsMutiHolder target;

  public NearbyAdapter$NewsMutiHolder_ViewBinding(NearbyAdapter.NewsMutiHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // col must be a ColumnView; NewsMutiHolder fills it with image cells during bind.
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.type = Utils.findRequiredView(source, R.id.type, "field 'type'");
    target.newsType = Utils.findRequiredViewAsType(source, R.id.newstype, "field 'newsType'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsMutiHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.col = null;
    target.mDes = null;
    target.type = null;
    target.newsType = null;
  }
}
