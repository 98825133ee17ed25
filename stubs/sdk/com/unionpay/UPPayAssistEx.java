// Stand-in for the UnionPay plugin's UPPayAssistEx (not served): startPay opens the stand-in plugin page
// (com.unionpay.uppay.PayActivity), which pays nothing and answers pay_result "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    private static final int REQUEST_PAY = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        ((Activity) context).startActivityForResult(new Intent(context, PayActivity.class), REQUEST_PAY);
        return PLUGIN_VALID;
    }

    // There is no plugin to install.
    public static boolean installUPPayPlugin(Context context) {
        return false;
    }
}
