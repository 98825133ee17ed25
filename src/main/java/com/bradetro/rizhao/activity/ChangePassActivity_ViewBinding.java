/*
 * Binds the password-change screen's views to ChangePassActivity fields and releases them. The
 * constructor looks up twelve views by id; only the reset button gets a click listener, which
 * calls the activity's no-argument onViewClicked. unbind, called once after construction, nulls
 * those fields and removes that listener.
 */
package com.bradetro.rizhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
    private ChangePassActivity target;

    /**
     * The reset view, kept so unbind can clear its listener without going through the activity's
     * field.
     */
    private View view2131296856;

    @UiThread
    public ChangePassActivity_ViewBinding(ChangePassActivity target) {
        // Searches the whole window's decor view, so the ids may sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if an id is missing or its view has a different type.
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mOldPassText = Utils.findRequiredViewAsType(source, R.id.old_pass_text, "field 'mOldPassText'", EditText.class);
        target.mOldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'mOldPass'", LinearLayout.class);
        target.mResetPassText = Utils.findRequiredViewAsType(source, R.id.reset_pass_text, "field 'mResetPassText'", EditText.class);
        target.mResetPass = Utils.findRequiredViewAsType(source, R.id.reset_pass, "field 'mResetPass'", LinearLayout.class);
        target.mResetPass1Text = Utils.findRequiredViewAsType(source, R.id.reset_pass1_text, "field 'mResetPass1Text'", EditText.class);
        target.mResetPass1 = Utils.findRequiredViewAsType(source, R.id.reset_pass1, "field 'mResetPass1'", LinearLayout.class);
        target.mResetInfo = Utils.findRequiredViewAsType(source, R.id.reset_info, "field 'mResetInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
        target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
        view2131296856 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap submits the
        // password change once; the view argument is dropped because the target method takes none.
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
        ChangePassActivity target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeft = null;
        target.mTitleName = null;
        target.mTitle = null;
        target.mPhone = null;
        target.mOldPassText = null;
        target.mOldPass = null;
        target.mResetPassText = null;
        target.mResetPass = null;
        target.mResetPass1Text = null;
        target.mResetPass1 = null;
        target.mResetInfo = null;
        target.mReset = null;

        // Detaching the listener breaks the reference the anonymous listener keeps to the
        // activity.
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
    }
}
