/*
 * Fills the six view fields of a NewsItemHolder from its row view and clears them on unbind. Each
 * lookup is by id and fails with an error naming the field when the layout lacks that view; the
 * typed variant also checks the view's class.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NearbyAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsItemHolder target;

  public NearbyAdapter$NewsItemHolder_ViewBinding(NearbyAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    // The type field is a plain View, so it is looked up without a class check.
    target.type = Utils.findRequiredView(source, R.id.type, "field 'type'");
    target.newsType = Utils.findRequiredViewAsType(source, R.id.newstype, "field 'newsType'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsItemHolder target = this.target;
    // Unbinding twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
    target.type = null;
    target.newsType = null;
  }
}
