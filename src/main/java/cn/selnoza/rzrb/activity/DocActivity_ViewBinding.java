/*
 * Fills DocActivity's right title icon and RecyclerView fields from the window's decor view or a
 * given root, failing on any missing view. unbind clears both fields and the activity reference,
 * and a repeated call throws IllegalStateException.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class DocActivity_ViewBinding implements Unbinder {
    private DocActivity target;

    public DocActivity_ViewBinding(DocActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocActivity_ViewBinding(DocActivity target, View source) {
        this.target = target;

        target.right = Utils.findRequiredView(source, R.id.title_right_icon, "field 'right'");
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right = null;
        target.rec = null;
    }
}
