/*
 * Binds the one RecyclerView that MediaRecomendHolder fills with blogger cards, and nulls it on
 * unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$MediaRecomendHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaRecomendHolder target;

  @UiThread
  public NewsAdapter$MediaRecomendHolder_ViewBinding(NewsAdapter.MediaRecomendHolder target,
      View source) {
    this.target = target;

    // Required: a layout without rec of RecyclerView type stops holder creation with an exception.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; the cleared target makes a second call throw.
    NewsAdapter.MediaRecomendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
