/*
 * Finds the title, icon, type and description views of a LiveAdapter.LivePreHolder in the inflated
 * row and stores them in the holder's fields; unbind clears them, so the holder stops referring to
 * the row's views.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveAdapter$LivePreHolder_ViewBinding implements Unbinder {
    private LiveAdapter.LivePreHolder target;

    public LiveAdapter$LivePreHolder_ViewBinding(LiveAdapter.LivePreHolder target, View source) {
        this.target = target;

        // These lookups are required: a missing id or a view of the wrong class throws instead of
        // leaving the field null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveAdapter.LivePreHolder target = this.target;
        // Because target is cleared first, a repeated unbind throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.icon = null;
        target.type = null;
        target.des = null;
    }
}
