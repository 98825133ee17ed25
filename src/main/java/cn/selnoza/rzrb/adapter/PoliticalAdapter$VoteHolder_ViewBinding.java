/*
 * Stores the icon and name views of one row in a PoliticalAdapter.VoteHolder, throwing
 * IllegalStateException if either is missing or has another type. unbind clears both and throws
 * when the binding was already cleared.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class PoliticalAdapter$VoteHolder_ViewBinding implements Unbinder {
  private PoliticalAdapter.VoteHolder target;

  public PoliticalAdapter$VoteHolder_ViewBinding(PoliticalAdapter.VoteHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PoliticalAdapter.VoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
