/*
 * Finds the six row views of SDKListActivity and gives each a debouncing click listener that
 * passes the tapped view to onViewClicked. The activity has no bound fields to clear, so each row
 * view is kept in a field here instead. unbind needs those references to remove the listeners.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class SDKListActivity_ViewBinding implements Unbinder {
    private SDKListActivity target;

    /**
     * These references are held only so unbind can detach the click listeners.
     */
    private View llX5View;
    private View llXunfeiView;
    private View llMobView;
    private View llJpushView;
    private View llMipushView;
    private View llAlipayView;

    @UiThread
    public SDKListActivity_ViewBinding(SDKListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SDKListActivity_ViewBinding(final SDKListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string appears only in
        // that error message.
        view = Utils.findRequiredView(source, R.id.ll_x5, "method 'onViewClicked'");
        llX5View = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it after the previous click. This keeps a burst of taps from starting several copies of
        // the detail page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view itself so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xunfei, "method 'onViewClicked'");
        llXunfeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mob, "method 'onViewClicked'");
        llMobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jpush, "method 'onViewClicked'");
        llJpushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mipush, "method 'onViewClicked'");
        llMipushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
        llAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Any subclass that overrides unbind must call this method, or the row listeners stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the reference to the activity that the anonymous listener
        // captured; nulling the field then drops the view.
        llX5View.setOnClickListener(null);
        llX5View = null;
        llXunfeiView.setOnClickListener(null);
        llXunfeiView = null;
        llMobView.setOnClickListener(null);
        llMobView = null;
        llJpushView.setOnClickListener(null);
        llJpushView = null;
        llMipushView.setOnClickListener(null);
        llMipushView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
    }
}
