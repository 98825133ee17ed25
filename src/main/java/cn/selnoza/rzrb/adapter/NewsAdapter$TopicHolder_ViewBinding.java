/*
 * Binds the eleven views of TopicHolder: the header row, the topic info row with its picture and
 * title, and two article rows, each with its own title. unbind releases all eleven, once. The
 * holder tags several of these views with the row position, so the adapter's child click listener
 * can tell which row was tapped.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class NewsAdapter$TopicHolder_ViewBinding implements Unbinder {
  private NewsAdapter.TopicHolder target;

  @UiThread
  public NewsAdapter$TopicHolder_ViewBinding(NewsAdapter.TopicHolder target, View source) {
    this.target = target;

    // All eleven lookups are required. A layout missing any id fails at holder creation, with the
    // field name in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoMore = Utils.findRequiredViewAsType(source, R.id.info_more, "field 'infoMore'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    // news1 and news2 are plain View lookups because the holder only sets a tag and a click
    // listener on them. Their titles are bound separately as TextViews.
    target.news1 = Utils.findRequiredView(source, R.id.news_1, "field 'news1'");
    target.news1Title = Utils.findRequiredViewAsType(source, R.id.news_1_title, "field 'news1Title'", TextView.class);
    target.news2 = Utils.findRequiredView(source, R.id.news_2, "field 'news2'");
    target.news2Title = Utils.findRequiredViewAsType(source, R.id.news_2_title, "field 'news2Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target makes a second unbind throw before any field is touched.
    NewsAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
    target.top = null;
    target.icon = null;
    target.infoName = null;
    target.infoMore = null;
    target.info = null;
    target.news1 = null;
    target.news1Title = null;
    target.news2 = null;
    target.news2Title = null;
  }
}
