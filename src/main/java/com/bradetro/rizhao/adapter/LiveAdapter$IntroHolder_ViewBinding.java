/*
 * Wires the two views of a LiveAdapter.IntroHolder to their ids in the row view and later releases
 * them; the constructor must run before the holder shows data, and unbind may run only once.
 */
package com.bradetro.rizhao.adapter;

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

        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must hold a text view at title and an image view at icon.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveAdapter.IntroHolder target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIcon = null;
    }
}
