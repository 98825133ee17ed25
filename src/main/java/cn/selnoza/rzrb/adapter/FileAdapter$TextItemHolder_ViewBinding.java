/*
 * Binds the four views of a document row into the holder: selection marker, type icon, title and
 * description. unbind releases them again.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class FileAdapter$TextItemHolder_ViewBinding implements Unbinder {
  private FileAdapter.TextItemHolder target;

  public FileAdapter$TextItemHolder_ViewBinding(FileAdapter.TextItemHolder target, View source) {
    this.target = target;

    // All four lookups are required, so a layout missing file_select, file_icon, file_title or
    // file_des fails here, when the holder is built and before onBind ever runs.
    target.radio = Utils.findRequiredViewAsType(source, R.id.file_select, "field 'radio'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.file_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.file_des, "field 'mDes'", TextView.class);
  }

  @Override
  public void unbind() {
    FileAdapter.TextItemHolder target = this.target;
    // Clearing target before the fields means any later unbind call hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mDes = null;
  }
}
