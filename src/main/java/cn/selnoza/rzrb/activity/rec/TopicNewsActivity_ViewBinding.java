/*
 * Looks up the RecyclerWrapView with id main_rec in the activity's decor view, or in a given root
 * view, and stores it in target.mRec; the lookup throws if the view is missing. unbind clears the
 * field and drops the target, so a second call throws IllegalStateException.
 */
package cn.selnoza.rzrb.activity.rec;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class TopicNewsActivity_ViewBinding implements Unbinder {
    private TopicNewsActivity target;

    public TopicNewsActivity_ViewBinding(TopicNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopicNewsActivity_ViewBinding(TopicNewsActivity target, View source) {
        this.target = target;

        target.mRec = Utils.findRequiredViewAsType(source, R.id.main_rec, "field 'mRec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        TopicNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRec = null;
    }
}
