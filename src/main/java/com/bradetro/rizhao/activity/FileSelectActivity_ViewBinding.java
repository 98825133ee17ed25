/*
 * Binds FileSelectActivity's mRec list view and handle image through ButterKnife's Unbinder
 * contract, searching either a given root or the window's decor view. Both lookups are required,
 * so a missing view fails at bind time. unbind nulls both fields and throws if it is called again.
 */
package com.bradetro.rizhao.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class FileSelectActivity_ViewBinding implements Unbinder {
  private FileSelectActivity target;

  public FileSelectActivity_ViewBinding(FileSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileSelectActivity_ViewBinding(FileSelectActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, 2131296837, "field 'mRec'", RecyclerWrapView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileSelectActivity target = this.target;
    // Nulling target first turns any later unbind into an exception rather than a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.handle = null;
  }
}
