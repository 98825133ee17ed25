/*
 * Binds NotifyDetailActivity's web view, menu icon and divider line by id; unbind sets them back
 * to null, and a second unbind throws.
 */
package cn.selnoza.rzrb.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.tencent.smtt.sdk.WebView;

public class NotifyDetailActivity_ViewBinding implements Unbinder {
    private NotifyDetailActivity target;

    @UiThread
    public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target, View source) {
        this.target = target;

        // The web view must be com.tencent.smtt.sdk.WebView, not android.webkit.WebView, or the
        // typed lookup throws.
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
        // mLine is bound as a plain View, so only its presence is checked, not its type.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    public void unbind() {
        NotifyDetailActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWeb = null;
        target.mMenu = null;
        target.mLine = null;
    }
}
