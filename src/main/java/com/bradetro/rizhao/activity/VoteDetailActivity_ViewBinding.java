/*
 * Binds VoteDetailActivity's fields to the views of its layout and routes clicks on the vote
 * button to onViewClicked, which posts the vote; unbind nulls the fields and removes that
 * listener. The one-argument constructor searches the activity window's decor view, so the content
 * view must already be set. A missing id or a view of the wrong type makes the lookup throw.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class VoteDetailActivity_ViewBinding implements Unbinder {
    private VoteDetailActivity target;

    /**
     * Holds the vote button so that unbind can remove its click listener.
     */
    private View view2131297090;

    @UiThread
    public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        // The vote view needs both a field and a click method, so it is found once, then cast for
        // the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.vote, "field 'vote' and method 'onViewClicked'");
        target.vote = Utils.castView(view, R.id.vote, "field 'vote'", TextView.class);
        view2131297090 = view;
        // Quick repeated taps are debounced before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.mWeb = null;
        target.line = null;
        target.mineScroll = null;
        target.titleLeft = null;
        target.titleName = null;
        target.title = null;
        target.vote = null;

        view2131297090.setOnClickListener(null);
        view2131297090 = null;
    }
}
