/*
 * Binds NewsMenuHandleActivity's two FlowLayout fields by id and wires clicks on title_right to
 * onViewClicked. unbind clears those fields and the listener. A second unbind throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.FlowLayout;

public class NewsMenuHandleActivity_ViewBinding implements Unbinder {
    private NewsMenuHandleActivity target;

    private View titleRightView;

    @UiThread
    public NewsMenuHandleActivity_ViewBinding(NewsMenuHandleActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsMenuHandleActivity_ViewBinding(final NewsMenuHandleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // a different type.
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
        target.flowHide = Utils.findRequiredViewAsType(source, R.id.flow_hide, "field 'flowHide'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
        titleRightView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap doesn't submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewsMenuHandleActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flow = null;
        target.flowHide = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
