/*
 * Logs in user "2" and taps the QQ and WeChat share buttons on the invite page, expecting the
 * screen to stay open with no toast. It then opens the invite code page and waits for the user's
 * own code and count text. It submits that same code, which fails, and then another code, which
 * succeeds. After the success the bottom entry area is hidden and both users' stored fields are
 * checked.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;

/** The invite page shares through the (unavailable) platforms; the invite code page shows the code and takes a friend's. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest extends AccountTestBase {

    @Test
    public void showsOwnCodeAndTakesAnotherUsersCode() throws Exception {
        login("2");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        invite.findViewById(R.id.qq).performClick();
        // Running the main looper lets any toast or finish posted by the click happen before the
        // assertions.
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(invite.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.invite_code);
        // The code comes from the server after setup, so the text is polled until it matches.
        assertTrue(AppServer.await(() -> "RZ3Q7T".equals(code.getText().toString())));
        assertEquals("成功邀请好友的历史总数：0", ((TextView) activity.findViewById(R.id.invite_count)).getText().toString());
        View bottom = activity.findViewById(R.id.bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        EditText friend = activity.findViewById(R.id.code_ed);

        // Entering the user's own code RZ3Q7T must be rejected with the failure toast.
        friend.setText("RZ3Q7T");
        activity.findViewById(R.id.confirm).performClick();
        waitForToast("邀请失败");

        friend.setText("RZ8K2M");
        activity.findViewById(R.id.confirm).performClick();
        waitForToast("邀请成功");
        assertEquals(View.GONE, bottom.getVisibility());
        // After the accepted code, the store holds user "1" with inviteNum 3 and user "2" with
        // isInvite 0.
        assertEquals(3, server.store().user("1").get("inviteNum").getAsInt());
        assertEquals(0, server.store().user("2").get("isInvite").getAsInt());
    }
}
