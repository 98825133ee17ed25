/*
 * Walks the account security screen against the stub server. One test clears user 3's phone, opens
 * BindPhoneActivity from the phone row, and sends the number first with a wrong SMS code and then
 * with the code read from the server's store. The other test taps the QQ and WeChat links on a
 * device without those apps, then deletes user 2 through the confirmation popup. Each step checks
 * both sides: the toasts and finishing state of the screens, and the user records in the server's
 * store and in MyApplication.cUser.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.MD5Utils;

/** Account security binds a phone with its SMS code, links QQ / WeChat (not available) and deletes the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSaftyActivityTest extends AccountTestBase {

    @Test
    public void bindsPhoneWithItsSmsCode() throws Exception {
        server.store().user("3").addProperty("phone", ""); // as an account made by a QQ login has none
        login("3");
        AccountSaftyActivity safety = Robolectric.buildActivity(AccountSaftyActivity.class).setup().get();
        safety.findViewById(R.id.phone).performClick();
        // Tapping the phone row must start BindPhoneActivity; its intent is then reused to build
        // that screen.
        Intent bind = shadowOf(safety).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) activity.findViewById(R.id.reg_number_text)).setText("13863300033");
        ((EditText) activity.findViewById(R.id.reg_pass_text)).setText("sea2020");
        ((EditText) activity.findViewById(R.id.reg_pass1_text)).setText("sea2020");
        activity.findViewById(R.id.reg_get_verify).performClick();
        waitForToast("验证码已发送");
        EditText code = activity.findViewById(R.id.reg_verify_text);
        // The code the server issued is read straight from the store's smsCodes, keyed by the
        // phone number.
        String issued = server.store().object("smsCodes").get("13863300033").getAsString();

        // Any six digits other than the issued code count as wrong: if 000000 was issued, 000001
        // is sent instead.
        code.setText(issued.equals("000000") ? "000001" : "000000");
        activity.findViewById(R.id.register).performClick();
        waitForToast("验证码错误");
        // The refused code leaves the stored phone empty.
        assertEquals("", server.store().user("3").get("phone").getAsString());

        code.setText(issued);
        // Runs the main-thread work left from the refused attempt before the second submit.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.register).performClick();
        assertTrue(AppServer.await(activity::isFinishing));
        // On success the server's record holds the phone and the MD5 of the new password, and the
        // signed-in MyApplication.cUser carries the phone too.
        assertEquals("13863300033", server.store().user("3").get("phone").getAsString());
        assertEquals(MD5Utils.getMD5("sea2020"), server.store().user("3").get("passWord").getAsString());
        assertEquals("13863300033", MyApplication.cUser.getPhone());
    }

    @Test
    public void thirdAccountLinksFailAndCancelDeletesTheAccount() throws Exception {
        login("2");
        AccountSaftyActivity activity = Robolectric.buildActivity(AccountSaftyActivity.class).setup().get();
        activity.findViewById(R.id.qq).performClick();
        ShadowLooper.idleMainLooper();
        // Neither app is installed here, so each link stops at its toast and the user's QQ and
        // WeChat fields stay empty.
        assertEquals("QQ未安装,请先安装QQ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("微信未安装,请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApplication.cUser.getQQ());
        assertEquals("", MyApplication.cUser.getWeixin());

        activity.findViewById(R.id.delete_user).performClick();
        // Deleting asks for confirmation in a popup; the confirm button inside that popup's
        // content view carries out the deletion.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        waitForToast("账号已注销");
        // After deletion the server has no user 2, the signed-in user is cleared and the screen
        // closes.
        assertNull(server.store().user("2"));
        assertNull(MyApplication.cUser);
        assertTrue(activity.isFinishing());
    }
}
