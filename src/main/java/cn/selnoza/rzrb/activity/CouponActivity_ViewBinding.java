/*
 * Binds CouponActivity's title bar icon, title text, title container and refreshable list by
 * resource id, searching the window's decor view unless another root view is passed. Each lookup
 * fails with an exception naming the field if the view is missing or has the wrong type. unbind
 * nulls those same fields and drops its reference to the activity, so it can run only once per
 * binding.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind finds target already null and throws here instead of quietly clearing
        // fields on an activity it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeft = null;
        target.mTitleName = null;
        target.mTitle = null;
        target.mRec = null;
    }
}
