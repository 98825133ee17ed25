/*
 * Fills the icon, title, des and mTag fields of a LiveAdapter.LiveVideoHolder from its row view,
 * with mTag typed as the app's TagView. unbind clears the target and the four fields, and can
 * succeed only once per binding.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TagView;

public class LiveAdapter$LiveVideoHolder_ViewBinding implements Unbinder {
  private LiveAdapter.LiveVideoHolder target;

  public LiveAdapter$LiveVideoHolder_ViewBinding(LiveAdapter.LiveVideoHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    // The tag id is stored into the field mTag, so the view id and the field name differ here.
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TagView.class);
  }

  @Override
  public void unbind() {
    LiveAdapter.LiveVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.des = null;
    target.mTag = null;
  }
}
