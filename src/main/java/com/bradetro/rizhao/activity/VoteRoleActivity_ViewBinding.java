/*
 * Binds VoteRoleActivity's container, web view, progress bar, scroll layout and vote text to views
 * found under the given root, and nulls them again in unbind. No click handlers are attached, so
 * unlike the other binding classes it keeps no view of its own to detach. The one-argument
 * constructor searches the activity window's decor view, and any missing id or mismatched view
 * type throws.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class VoteRoleActivity_ViewBinding implements Unbinder {
    private VoteRoleActivity target;

    @UiThread
    public VoteRoleActivity_ViewBinding(VoteRoleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteRoleActivity_ViewBinding(VoteRoleActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
        target.vote = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteRoleActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.mWeb = null;
        target.line = null;
        target.mineScroll = null;
        target.vote = null;
    }
}
