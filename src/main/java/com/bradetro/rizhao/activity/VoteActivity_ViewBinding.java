/*
 * Connects VoteActivity's fields to views in its layout and wires the role text's click to
 * onViewClicked; unbind reverses both. The one-argument constructor looks views up from the
 * activity window's decor view, so it must run after the layout has been set. Each lookup throws
 * if the id is missing or the view has another type. After unbind the activity's view fields are
 * null, which VoteActivity's network callbacks check through rec.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class VoteActivity_ViewBinding implements Unbinder {
    private VoteActivity target;

    /**
     * Kept so that unbind can detach the click listener from the role view.
     */
    private View view2131296874;

    @UiThread
    public VoteActivity_ViewBinding(VoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteActivity_ViewBinding(final VoteActivity target, View source) {
        this.target = target;

        View view;
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
        // The role view needs both a field and a click listener, so it is looked up once, then
        // cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.role, "field 'role' and method 'onViewClicked'");
        target.role = Utils.castView(view, R.id.role, "field 'role'", TextView.class);
        view2131296874 = view;
        // Butterknife's debouncing listener ignores rapid repeat clicks, then calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.voteState = Utils.findRequiredViewAsType(source, R.id.vote_state, "field 'voteState'", TextView.class);
        target.voteSignNum = Utils.findRequiredViewAsType(source, R.id.vote_signNum, "field 'voteSignNum'", TextView.class);
        target.voteVoteNum = Utils.findRequiredViewAsType(source, R.id.vote_voteNum, "field 'voteVoteNum'", TextView.class);
        target.voteAccessNum = Utils.findRequiredViewAsType(source, R.id.vote_accessNum, "field 'voteAccessNum'", TextView.class);
        target.voteScroll = Utils.findRequiredViewAsType(source, R.id.vote_scroll, "field 'voteScroll'", ConsecutiveScrollerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteActivity target = this.target;
        // Calling unbind a second time throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titleName = null;
        target.title = null;
        target.rec = null;
        target.role = null;
        target.mWeb = null;
        target.banner = null;
        target.voteState = null;
        target.voteSignNum = null;
        target.voteVoteNum = null;
        target.voteAccessNum = null;
        target.voteScroll = null;

        view2131296874.setOnClickListener(null);
        view2131296874 = null;
    }
}
