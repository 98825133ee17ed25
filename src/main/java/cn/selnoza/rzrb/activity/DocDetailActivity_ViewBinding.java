/*
 * Looks up DocDetailActivity's right title icon and its Tencent X5 WebView by id, from the decor
 * view or a supplied root, and stores them in the activity's fields. unbind later nulls them, and
 * calling it twice throws IllegalStateException.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class DocDetailActivity_ViewBinding implements Unbinder {
    private DocDetailActivity target;

    public DocDetailActivity_ViewBinding(DocDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocDetailActivity_ViewBinding(DocDetailActivity target, View source) {
        this.target = target;

        target.right = Utils.findRequiredView(source, R.id.title_right_icon, "field 'right'");
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
        DocDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right = null;
        target.web = null;
    }
}
