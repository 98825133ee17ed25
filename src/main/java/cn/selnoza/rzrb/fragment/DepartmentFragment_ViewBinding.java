/*
 * Gives DepartmentFragment its RecyclerWrapView and takes it back. The view with id R.id.mRec goes
 * into the field rec, so a missing view is reported under the name 'rec'. unbind nulls rec and
 * throws if called twice.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class DepartmentFragment_ViewBinding implements Unbinder {
    private DepartmentFragment target;

    @UiThread
    public DepartmentFragment_ViewBinding(DepartmentFragment target, View source) {
        this.target = target;

        target.rec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'rec'", RecyclerWrapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec = null;
    }
}
