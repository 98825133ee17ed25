/*
 * Drives the password-reset screen: it requests an SMS code, reads the issued code from the server
 * store, then submits a wrong and then the right code. The stored password of user "3" is checked
 * after each attempt, so the test relies on that user owning the phone.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.MD5Utils;

/** Forgotten password: the SMS code the server issued lets the user set a new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPassActivityTest extends AccountTestBase {

    private static final String PHONE = "13863300003";

    @Test
    public void wrongCodeIsRefusedIssuedCodeResetsPassword() throws Exception {
        ResetPassActivity activity = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.reg_number_text)).setText(PHONE);
        activity.findViewById(R.id.reg_get_verify).performClick();
        waitForToast("验证码已发送");
        String code = server.store().data().getAsJsonObject("smsCodes").get(PHONE).getAsString();
        ((EditText) activity.findViewById(R.id.reg_pass_text)).setText("reset888");
        ((EditText) activity.findViewById(R.id.reg_pass1_text)).setText("reset888");
        EditText verify = activity.findViewById(R.id.reg_verify_text);

        // Same wrong-code choice as registration: "111111" when the issued code is "000000", else
        // "000000".
        verify.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.register).performClick();
        waitForToast("验证码错误");
        // After the refused attempt the stored hash must still be the one for "123456", so a wrong
        // code leaves the account untouched.
        assertEquals(MD5Utils.getMD5("123456"), server.store().user("3").get("passWord").getAsString());
        assertFalse(activity.isFinishing());

        verify.setText(code);
        activity.findViewById(R.id.register).performClick();
        waitForToast("修改成功");
        // The new password is stored as its MD5 hash.
        assertEquals(MD5Utils.getMD5("reset888"), server.store().user("3").get("passWord").getAsString());
        assertTrue(activity.isFinishing());
    }
}
