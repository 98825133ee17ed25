/*
 * Connects a MediaRecommendAdapter.ViewHolder to its icon, name and action views in the row, and
 * unbind later nulls them; every lookup throws when a view is missing or of the wrong class.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class MediaRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaRecommendAdapter.ViewHolder target;

    public MediaRecommendAdapter$ViewHolder_ViewBinding(MediaRecommendAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The handle field is bound to the view with id work, not to an id named handle.
        target.handle = Utils.findRequiredViewAsType(source, R.id.work, "field 'handle'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaRecommendAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, target is null, so calling unbind again throws at the check above.
        this.target = null;

        target.icon = null;
        target.name = null;
        target.handle = null;
    }
}
