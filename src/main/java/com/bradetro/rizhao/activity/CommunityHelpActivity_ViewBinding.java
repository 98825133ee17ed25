/*
 * Binds CommunityHelpActivity's back button, tab strip, send button, top bar and pager to its
 * fields and releases them. The back (title_left) and send views get click listeners that pass the
 * clicked view to the activity's onViewClicked(View), which switches on the id. unbind nulls the
 * five fields and removes both listeners, and may run only once.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class CommunityHelpActivity_ViewBinding implements Unbinder {
    private CommunityHelpActivity target;

    /**
     * The saved title_left and send views let unbind detach their listeners after the activity's
     * fields are nulled.
     */
    private View view2131297002;

    private View view2131296901;

    @UiThread
    public CommunityHelpActivity_ViewBinding(CommunityHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityHelpActivity_ViewBinding(final CommunityHelpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
        view2131297002 = view;
        // Debouncing drops rapid repeat taps, so a double tap on back or send triggers the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityHelpActivity target = this.target;
        // Nulling target below makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.tab = null;
        target.send = null;
        target.top = null;
        target.pager = null;

        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
    }
}
