/*
 * Puts the cover image, name text and more button of a topic row into the holder's fields, looking
 * each up by id in the item view, and clears all three on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class TopicAdapter$TopicHolder_ViewBinding implements Unbinder {
  private TopicAdapter.TopicHolder target;

  public TopicAdapter$TopicHolder_ViewBinding(TopicAdapter.TopicHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    // infoMore is looked up as an ImageView, the more button that the adapter tags with the row
    // position.
    target.infoMore = Utils.findRequiredViewAsType(source, R.id.info_more, "field 'infoMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.infoName = null;
    target.infoMore = null;
  }
}
