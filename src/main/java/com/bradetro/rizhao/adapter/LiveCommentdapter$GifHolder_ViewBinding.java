/*
 * Connects a LiveCommentdapter.GifHolder to its comment text, gift image and avatar views by id,
 * and unbind later nulls them. Every lookup throws when the id is absent or the view is of another
 * class.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveCommentdapter$GifHolder_ViewBinding implements Unbinder {
    private LiveCommentdapter.GifHolder target;

    public LiveCommentdapter$GifHolder_ViewBinding(LiveCommentdapter.GifHolder target,
            View source) {
        this.target = target;

        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveCommentdapter.GifHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind throws at the check above.
        this.target = null;

        target.comment = null;
        target.gift = null;
        target.icon = null;
    }
}
