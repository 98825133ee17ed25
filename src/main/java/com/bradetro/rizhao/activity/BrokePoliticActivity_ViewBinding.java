/*
 * Wires the views of a BrokePoliticActivity to its fields and detaches them again. The constructor
 * looks up each view by id in a root view, casts it to the field's type and stores it on the
 * activity. Four of them (type, org, open, send) also get a click listener that passes the clicked
 * view to the activity's onViewClicked(View), which must tell them apart by id. unbind must run
 * after construction and only once: it nulls every field it set and removes the four listeners.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.views.ImagePicView;
import com.bradetro.rizhao.views.RadioView;
import com.bradetro.rizhao.views.TextImageView;

public class BrokePoliticActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private BrokePoliticActivity target;

    /**
     * Holds the org view so unbind can remove its click listener without going through the
     * activity's field.
     */
    private View view2131296747;

    /**
     * Holds the type view for the same listener cleanup in unbind.
     */
    private View view2131297046;

    /**
     * Holds the open view for the same listener cleanup in unbind.
     */
    private View view2131296743;

    /**
     * Holds the send view for the same listener cleanup in unbind.
     */
    private View view2131296901;

    @UiThread
    public BrokePoliticActivity_ViewBinding(BrokePoliticActivity target) {
        // Uses the window's decor view as the search root, so every bound id may sit anywhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrokePoliticActivity_ViewBinding(final BrokePoliticActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws, naming the quoted field, if the id is absent or the
        // view has another type, so a layout change fails at bind time rather than as a later
        // null.
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
        target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", TextImageView.class);
        view2131297046 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once; the anonymous listener holds the activity, which is why
        // unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
        target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.org, "field 'org' and method 'onViewClicked'");
        target.org = Utils.castView(view, R.id.org, "field 'org'", TextImageView.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
        target.open = Utils.castView(view, R.id.open, "field 'open'", RadioView.class);
        view2131296743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrokePoliticActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleRightIcon = null;
        target.title = null;
        target.tips = null;
        target.inputTitle = null;
        target.type = null;
        target.inputContent = null;
        target.contentCount = null;
        target.picker = null;
        target.bottom = null;
        target.org = null;
        target.people = null;
        target.number = null;
        target.open = null;
        target.send = null;

        // Listeners are removed through the saved views, not the target's fields, so nulling the
        // fields first does not get in the way.
        view2131297046.setOnClickListener(null);
        view2131297046 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296743.setOnClickListener(null);
        view2131296743 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
    }
}
