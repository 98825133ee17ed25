/*
 * Looks up the image, name and price views of a MallAdapter.FollowHolder and stores them in its
 * fields; unbind nulls them again, and a repeated unbind throws.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class MallAdapter$FollowHolder_ViewBinding implements Unbinder {
    private MallAdapter.FollowHolder target;

    public MallAdapter$FollowHolder_ViewBinding(MallAdapter.FollowHolder target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        // mName is bound to the title id and mDes to the price id, so the field names differ from
        // the layout ids.
        target.mName = Utils.findRequiredViewAsType(source, R.id.title, "field 'mName'", TextView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.price, "field 'mDes'", TextView.class);
    }

    @Override
    public void unbind() {
        MallAdapter.FollowHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.mIcon = null;
        target.mName = null;
        target.mDes = null;
    }
}
