package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class CopyrightFragment_ViewBinding implements Unbinder {
    private CopyrightFragment target;

    @UiThread
    public CopyrightFragment_ViewBinding(CopyrightFragment target, View source) {
        this.target = target;

        // Fails at bind time if R.id.mRec is absent or is not a RecyclerWrapView.
        target.mRec = Utils.findRequiredViewAsType(source, R.id.mRec, "field 'mRec'", RecyclerWrapView.class);
        target.findPre = Utils.findRequiredView(source, R.id.find_bg, "field 'findPre'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyrightFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any second unbind hit the check above.
        this.target = null;

        target.mRec = null;
        target.findPre = null;
    }
}
