/*
 * Fills the image row holder's selection marker and thumbnail fields from the item view by id, and
 * nulls both when unbind is called.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class FileAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FileAdapter.ItemHolder target;

  public FileAdapter$ItemHolder_ViewBinding(FileAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws, naming the field, if the layout has no view
    // with the id or the view has another type. The image layout must therefore contain both ids.
    target.radio = Utils.findRequiredViewAsType(source, R.id.file_select, "field 'radio'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.mIcon = null;
  }
}
