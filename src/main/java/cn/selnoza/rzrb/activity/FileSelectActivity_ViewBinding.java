/*
 * Binds the layout views R.id.rec and R.id.iv_handle into the activity's mRec and handle fields,
 * looking them up in the decor view or in a given source view. unbind nulls both fields and
 * refuses a second call.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class FileSelectActivity_ViewBinding implements Unbinder {
  private FileSelectActivity target;

  public FileSelectActivity_ViewBinding(FileSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileSelectActivity_ViewBinding(FileSelectActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.iv_handle, "field 'handle'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileSelectActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.handle = null;
  }
}
