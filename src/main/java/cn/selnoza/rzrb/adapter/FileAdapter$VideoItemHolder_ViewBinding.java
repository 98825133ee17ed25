/*
 * Wires the video row holder's selection marker, thumbnail and duration label to their views by
 * id, then nulls all three on unbind.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

public class FileAdapter$VideoItemHolder_ViewBinding implements Unbinder {
  private FileAdapter.VideoItemHolder target;

  public FileAdapter$VideoItemHolder_ViewBinding(FileAdapter.VideoItemHolder target, View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.file_select, "field 'radio'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'mIcon'", ImageView.class);
    // The view with the duration id must be a TextImageView. The audio row binding looks up the
    // same three ids, so both layouts share these id names.
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextImageView.class);
  }

  @Override
  public void unbind() {
    FileAdapter.VideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.mIcon = null;
    target.duration = null;
  }
}
