/*
 * One test logs in by phone and password. A wrong password leaves no current user and keeps the
 * screen open; the right one sets MyApplication.cUser, finishes the screen and stores the user so
 * UserManager.loadUser finds it again. The other test taps QQ and then WeChat login and expects a
 * "not installed" toast for each, a hidden progress dialog, no user, no started screen and an open
 * activity. Both tests tick the login checkbox before pressing any login button.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.manager.UserManager;

/** Login with phone and password, or through QQ / WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestBase {

    @Test
    public void wrongPasswordShowsServerMessageRightOneStoresUser() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_checkbox).performClick();
        ((EditText) activity.findViewById(R.id.login_number_text)).setText("13863300001");
        EditText pass = activity.findViewById(R.id.login_pass_text);

        pass.setText("654321");
        activity.findViewById(R.id.login).performClick();
        // The toast text is the server's message for a wrong password.
        waitForToast("密码错误");
        // A failed attempt must leave no user in memory.
        assertNull(MyApplication.cUser);
        assertFalse(activity.isFinishing());

        pass.setText("123456");
        activity.findViewById(R.id.login).performClick();
        waitForToast("登录成功");
        assertEquals("1", MyApplication.cUser.getAppuserId());
        assertEquals("海边的晓明", MyApplication.cUser.getNickName());
        // Finishing the activity is how a successful login returns to the previous screen.
        assertTrue(activity.isFinishing());
        // Stored, so a restart finds the user again.
        MyApplication.cUser = null;
        // Clearing cUser first means the phone can only come from the stored copy.
        assertEquals("13863300001", UserManager.loadUser().getPhone());
    }

    @Test
    public void qqAndWechatLoginFailAndNobodyIsLoggedIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_checkbox).performClick();
        for (int id : new int[]{R.id.login_qq, R.id.login_wechat}) {
            activity.findViewById(id).performClick();
            // Runs the click's posted work so its toast exists before it is read.
            ShadowLooper.idleMainLooper();
            // The expected text depends on the button: QQ's message for R.id.login_qq, WeChat's
            // for the other.
            assertEquals(id == R.id.login_qq ? "QQ未安装,请先安装QQ" : "微信未安装,请先安装微信", ShadowToast.getTextOfLatestToast());
            // A failed platform login must not leave the progress dialog showing.
            assertFalse(activity.progressDialog.isShowing());
        }
        assertNull(MyApplication.cUser);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
