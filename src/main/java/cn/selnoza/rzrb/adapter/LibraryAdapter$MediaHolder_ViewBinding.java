/*
 * Butter Knife binding for LibraryAdapter.MediaHolder: it finds the cover image, tag, title,
 * description and file-kind icon of a media_item row and assigns them to the holder. unbind nulls
 * all five fields after clearing the target; a second call throws IllegalStateException.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LibraryAdapter$MediaHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.MediaHolder target;

  public LibraryAdapter$MediaHolder_ViewBinding(LibraryAdapter.MediaHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, so the layout must contain all
    // five views.
    target.mMediaBg = Utils.findRequiredViewAsType(source, R.id.media_bg, "field 'mMediaBg'", ImageView.class);
    target.mMediaTag = Utils.findRequiredViewAsType(source, R.id.media_tag, "field 'mMediaTag'", TextView.class);
    target.mMediaTitle = Utils.findRequiredViewAsType(source, R.id.media_title, "field 'mMediaTitle'", TextView.class);
    target.mMediaDes = Utils.findRequiredViewAsType(source, R.id.media_des, "field 'mMediaDes'", TextView.class);
    target.mLibKind = Utils.findRequiredViewAsType(source, R.id.lib_kind, "field 'mLibKind'", ImageView.class);
  }

  @Override
  public void unbind() {
    LibraryAdapter.MediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaBg = null;
    target.mMediaTag = null;
    target.mMediaTitle = null;
    target.mMediaDes = null;
    target.mLibKind = null;
  }
}
