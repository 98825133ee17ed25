/*
 * Walks the policy entries of the settings screen under Robolectric and checks what each opened
 * screen shows. The open helper drives it: it flushes the main looper, clicks an entry, takes the
 * intent that click started, checks that the intent names the expected class, and builds that
 * activity from it so the extras reach the new screen. title reads a screen's header text, and
 * loaded reads the URL its embedded WebView last loaded.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;

/** From the settings, the privacy policy and user agreement, the SDK disclosure and the personal-data list. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest extends AccountTestBase {

    /** Clicks an entry of a screen and starts the screen it opened. */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> expected) {
        // Runs work queued on the main looper before the click, so anything the screen posted
        // while it was being set up has already happened.
        ShadowLooper.idleMainLooper();
        from.findViewById(entry).performClick();
        // Robolectric hands out started intents one at a time, so several opens from one screen
        // each receive the intent of their own click.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start and resume with the captured intent.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_name)).getText().toString();
    }

    /**
     * The id names a container whose first child is the WebView, and the shadow reports the last
     * URL that WebView was asked to load.
     */
    private static String loaded(Activity activity, int web) {
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(web)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void opensPoliciesSdkDisclosureAndDeviceInfo() throws Exception {
        // This one settings screen is the origin of the four opens below.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        PolicyActivity privacy = open(setting, R.id.set_privaty, PolicyActivity.class);
        assertEquals("隐私政策", title(privacy));
        assertEquals("http://app.newsportal.example/app/plug-in-ui/project/download/privacy.html", loaded(privacy, R.id.about_web));
        assertTrue(AppServer.page(loaded(privacy, R.id.about_web)).contains("<h1>隐私政策</h1>"));
        ShadowLooper.idleMainLooper();
        privacy.findViewById(R.id.sure).performClick();
        assertTrue(privacy.isFinishing());

        PolicyActivity agreement = open(setting, R.id.set_policy, PolicyActivity.class);
        assertEquals("用户协议", title(agreement));
        // The agreement is read from the app's assets, not from the server.
        assertEquals("file:////android_asset/cmzhiku_vip.html", loaded(agreement, R.id.about_web));

        SDKListActivity sdks = open(setting, R.id.set_sdk_info, SDKListActivity.class);
        assertEquals("第三方SDK列表", title(sdks));
        // This is a second level of navigation: the SDK list opens a detail screen for the JPush
        // row.
        SDKInfoActivity jpush = open(sdks, R.id.ll_jpush, SDKInfoActivity.class);
        // AppServer.texts ends each view's text with a newline, so the check below pins one text
        // directly after another.
        String texts = AppServer.texts(jpush.findViewById(android.R.id.content));
        assertTrue(texts, texts.contains("深圳市和讯华谷信息技术有限公司\njpush SDK\n"));
        assertTrue(texts, texts.contains("https://www.jiguang.cn/license/privacy"));

        PersonalCollectInfoActivity collected = open(setting, R.id.set_personal_info, PersonalCollectInfoActivity.class);
        assertEquals("个人信息收集清单", title(collected));
        assertEquals("设备属性信息", title(open(collected, R.id.set_device, DeviceInfoActivity.class)));

        // No screen opens the test page; it shows the activity page of article 62.
        TestWebActivity test = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        // contentId and appuserId sit after the fragment marker, so the page's script reads them;
        // under the URL standard the fragment is not sent to the server.
        assertEquals("http://cp.newsportal.example:8082/portal/static/activity/index.html#/?contentId=62&appuserId=1", loaded(test, R.id.web));
    }
}
