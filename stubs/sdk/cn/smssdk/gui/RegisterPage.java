// Stand-in for SMSSDK's phone-verification page (not served): no code can be sent, so show() reports at once to
// the registered handler that getting the verification code failed (never a verified phone).
package cn.smssdk.gui;

import android.content.Context;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public class RegisterPage {

    private EventHandler callback;

    public void setRegisterCallback(EventHandler callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.afterEvent(SMSSDK.EVENT_GET_VERIFICATION_CODE, SMSSDK.RESULT_ERROR,
                    new IllegalStateException("SMS verification is not available"));
        }
    }
}
