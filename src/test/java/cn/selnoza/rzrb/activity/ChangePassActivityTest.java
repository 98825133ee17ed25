/*
 * Signs in user 2 and submits ChangePassActivity twice with the same new password: first with a
 * wrong old password, then with the right one. After each submit it reads the stored hash, which
 * must stay put after the refusal and become the MD5 of the new password after success.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.MD5Utils;

/** Changing the password; the server checks the old one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest extends AccountTestBase {

    @Test
    public void wrongOldPasswordIsRefusedRightOneChangesIt() throws Exception {
        login("2");
        ChangePassActivity activity = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        // The screen shows the signed-in user's phone.
        assertEquals("13863300002", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        EditText old = activity.findViewById(R.id.old_pass_text);
        ((EditText) activity.findViewById(R.id.reset_pass_text)).setText("newpass88");
        ((EditText) activity.findViewById(R.id.reset_pass1_text)).setText("newpass88");

        // 1234567 differs by one digit from user 2's password 123456, so the server refuses it;
        // the stored hash stays the MD5 of 123456 and the screen stays open.
        old.setText("1234567");
        activity.findViewById(R.id.reset).performClick();
        waitForToast("修改失败");
        assertEquals(MD5Utils.getMD5("123456"), server.store().user("2").get("passWord").getAsString());
        assertFalse(activity.isFinishing());

        // With the right old password the hash becomes the MD5 of newpass88 and the screen
        // finishes.
        old.setText("123456");
        activity.findViewById(R.id.reset).performClick();
        waitForToast("修改成功");
        assertEquals(MD5Utils.getMD5("newpass88"), server.store().user("2").get("passWord").getAsString());
        assertTrue(activity.isFinishing());
    }
}
