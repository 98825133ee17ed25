/*
 * Privacy dialog from dialog_privacy that ignores back press and outside touches, so it stays open
 * until code dismisses it.
 */
package cn.selnoza.rzrb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.selnoza.rzrb.R;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.PrivacyDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
