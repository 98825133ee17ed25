/*
 * Finds the comment, avatar, name and info views of a LiveCommentdapter.ViewHolder in the row view
 * and stores them on the holder; unbind releases all four and may run only once.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class LiveCommentdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveCommentdapter.ViewHolder target;

    public LiveCommentdapter$ViewHolder_ViewBinding(LiveCommentdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks that id or holds a different view type
        // there, so normal_com_item must provide all four.
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveCommentdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target already null, any further unbind call throws at the check above.
        this.target = null;

        target.comment = null;
        target.icon = null;
        target.name = null;
        target.info = null;
    }
}
