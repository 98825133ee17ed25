/*
 * Drives the registration screen end to end against the stub server: it requests an SMS code,
 * reads the code the server stored for the phone, and submits first a wrong code, then the right
 * one. The assertions check both the screen (toasts, whether it finishes) and the server's user
 * rows.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.MD5Utils;

/** Register with the SMS code the server issued; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountTestBase {

    private static final String PHONE = "13863300009";

    @Test
    public void registersWithIssuedCodeAndRefusesWrongOne() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.reg_number_text)).setText(PHONE);
        activity.findViewById(R.id.reg_get_verify).performClick();
        waitForToast("验证码已发送");
        // The issued code is read straight from the server's smsCodes map, keyed by phone, so the
        // test never has to guess it.
        String code = server.store().data().getAsJsonObject("smsCodes").get(PHONE).getAsString();

        ((EditText) activity.findViewById(R.id.reg_nick_text)).setText("新用户");
        ((EditText) activity.findViewById(R.id.reg_pass_text)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.reg_pass1_text)).setText("abc12345");
        EditText verify = activity.findViewById(R.id.reg_verify_text);
        // Picks a code that surely differs from the issued one: if the server issued "000000" the
        // test types "111111", otherwise "000000".
        verify.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.register).performClick();
        waitForToast("验证码错误");
        // A refused code must leave no user row for the phone, and the screen stays open so the
        // user can retry.
        assertNull(server.store().find("users", "phone", PHONE));
        assertFalse(activity.isFinishing());

        verify.setText(code);
        activity.findViewById(R.id.register).performClick();
        waitForToast("注册成功，请登录");
        assertTrue(activity.isFinishing());
        JsonObject user = server.store().find("users", "phone", PHONE);
        assertEquals("新用户", user.get("nickName").getAsString());
        // The server keeps the MD5 hash of the typed password, not the password itself.
        assertEquals(MD5Utils.getMD5("abc12345"), user.get("passWord").getAsString());
    }
}
