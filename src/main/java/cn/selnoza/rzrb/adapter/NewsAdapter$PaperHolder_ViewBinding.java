/*
 * Binds the four LinearLayout entries of PaperHolder and clears them on unbind. onBind tags each
 * entry with the row position and sends its clicks to the adapter's child click listener.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class NewsAdapter$PaperHolder_ViewBinding implements Unbinder {
  private NewsAdapter.PaperHolder target;

  @UiThread
  public NewsAdapter$PaperHolder_ViewBinding(NewsAdapter.PaperHolder target, View source) {
    this.target = target;

    // Each entry must exist as a LinearLayout, or holder creation throws.
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", LinearLayout.class);
    target.watch = Utils.findRequiredViewAsType(source, R.id.watch, "field 'watch'", LinearLayout.class);
    target.listen = Utils.findRequiredViewAsType(source, R.id.listen, "field 'listen'", LinearLayout.class);
    target.llf = Utils.findRequiredViewAsType(source, R.id.llf, "field 'llf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The one-time unbind is enforced by nulling target before the fields.
    NewsAdapter.PaperHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.read = null;
    target.watch = null;
    target.listen = null;
    target.llf = null;
  }
}
