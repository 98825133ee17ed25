/*
 * Binds the picture and button of NewsItemTopicHolder and nulls them on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$NewsItemTopicHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsItemTopicHolder target;

  @UiThread
  public NewsAdapter$NewsItemTopicHolder_ViewBinding(NewsAdapter.NewsItemTopicHolder target,
      View source) {
    this.target = target;

    // Both views are required; holder creation throws if either is absent or not of the expected
    // class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a repeated unbind into an exception.
    NewsAdapter.NewsItemTopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btn = null;
  }
}
