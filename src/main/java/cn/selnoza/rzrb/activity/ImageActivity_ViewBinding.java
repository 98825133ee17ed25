/*
 * Connects ImageActivity's photoView field to the view with id photo_view and routes clicks on
 * left_back to onViewClicked, passing the clicked view. The one-argument constructor searches the
 * window's decor view, and each required lookup throws when the view is missing or has the wrong
 * type. unbind clears the field and the listener and throws if called again.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import uk.co.senab.photoview.PhotoView;

public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    /**
     * The view is kept so that unbind can remove its click listener.
     */
    private View viewLeftBack;

    public ImageActivity_ViewBinding(ImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageActivity_ViewBinding(final ImageActivity target, View source) {
        this.target = target;

        View view;
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.left_back, "method 'onViewClicked'");
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImageActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the same bindings
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;

        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
    }
}
