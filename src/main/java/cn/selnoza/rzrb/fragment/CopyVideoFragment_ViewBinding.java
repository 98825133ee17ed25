/*
 * Gives CopyVideoFragment its RecyclerWrapView from the inflated layout and takes it back later.
 * The constructor looks up R.id.mRec in source and assigns it to target.mRec; unbind nulls that
 * field.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class CopyVideoFragment_ViewBinding implements Unbinder {
    private CopyVideoFragment target;

    @UiThread
    public CopyVideoFragment_ViewBinding(CopyVideoFragment target, View source) {
        this.target = target;

        target.mRec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRec'", RecyclerWrapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target here makes a second unbind throw instead of touching the fragment
        // again.
        this.target = null;

        target.mRec = null;
    }
}
