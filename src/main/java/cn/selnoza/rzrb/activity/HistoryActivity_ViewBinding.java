/*
 * Connects HistoryActivity's title and list fields to views found by id, and routes clicks on the
 * title's right view to onViewClicked. The one-argument constructor searches the window's decor
 * view. Each required lookup fails with an exception when the id is missing or the view has
 * another type. unbind clears the fields and the listener, and it can run only once.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    /**
     * The view is kept so that unbind can remove its click listener.
     */
    private View viewTitleRight;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
        viewTitleRight = view;
        // The debouncing listener keeps rapid repeated taps from each starting a clear request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the same bindings
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeft = null;
        target.mTitleName = null;
        target.mTitle = null;
        target.mRec = null;

        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
