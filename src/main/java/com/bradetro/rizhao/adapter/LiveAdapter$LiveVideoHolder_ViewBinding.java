/*
 * Looks up the icon, title and description views of a LiveAdapter.LiveVideoHolder by id in the row
 * view, and unbind drops those references again; one binding serves one holder and can be unbound
 * once.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveAdapter$LiveVideoHolder_ViewBinding implements Unbinder {
    private LiveAdapter.LiveVideoHolder target;

    public LiveAdapter$LiveVideoHolder_ViewBinding(LiveAdapter.LiveVideoHolder target,
            View source) {
        this.target = target;

        // Throws if the layout lacks the id or holds a different view class under it.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveAdapter.LiveVideoHolder target = this.target;
        // The null check makes a second unbind fail loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.des = null;
    }
}
