/*
 * Binds the title text view and icon image view of a LiveAdapter.IntroHolder from its row view,
 * and unbind nulls both fields and the stored target.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveAdapter$IntroHolder_ViewBinding implements Unbinder {
  private LiveAdapter.IntroHolder target;

  public LiveAdapter$IntroHolder_ViewBinding(LiveAdapter.IntroHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveAdapter.IntroHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
