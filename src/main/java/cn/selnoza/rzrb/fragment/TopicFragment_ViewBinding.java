/*
 * Binds TopicFragment's single view field rec, requiring lib_recycler to be a RecyclerWrapView,
 * and clears it on unbind, which throws IllegalStateException if called a second time.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class TopicFragment_ViewBinding implements Unbinder {
    private TopicFragment target;

    @UiThread
    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        this.target = target;

        target.rec = Utils.findRequiredViewAsType(source, R.id.lib_recycler, "field 'rec'", RecyclerWrapView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, rec is null, so any later use of it in the fragment would fail.
        target.rec = null;
    }
}
