/*
 * Finds the icon and name views for a MediaTopAdapter.ViewHolder by id and stores them in the
 * holder; unbind clears them, and a second unbind throws.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class MediaTopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaTopAdapter.ViewHolder target;

    public MediaTopAdapter$ViewHolder_ViewBinding(MediaTopAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup throw.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaTopAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
    }
}
