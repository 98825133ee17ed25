/*
 * Covers WelcomeActivity's start path: without prior consent it shows PrivacyDialog, and agreeing
 * stores sp_privacy, shows a second dialog and requests three permissions with code 99 before
 * MainActivity opens. Disagreeing finishes the activity and stores sp_privacy as false. After
 * AppServer.consent the splash shows a 跳过 button, and MainActivity opens after three seconds of
 * clock time or at once when the button is tapped. When the splash picture fails to load or the
 * stub server is stopped, MainActivity still opens. opened waits for a queued start and reports
 * the started class, or null when none arrived.
 */
package cn.selnoza.rzrb.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.dialog.PrivacyDialog;
import cn.selnoza.rzrb.utils.SPUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: privacy consent on the first run, the splash on later runs, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static String opened(WelcomeActivity welcome) throws Exception {
        ShadowActivity shadow = shadowOf(welcome);
        // The await result is ignored; if nothing starts, the null returned makes the caller's
        // class assertion fail.
        AppServer.await(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAgreeAsksPermissionsThenOpensMain() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        assertTrue(AppServer.texts(privacy.getWindow().getDecorView()).contains("《隐私政策》"));
        // The agree box must be ticked before enter, and entering stores sp_privacy as true.
        privacy.findViewById(R.id.iv_agree).performClick();
        privacy.findViewById(R.id.btn_enter).performClick();
        assertTrue((Boolean) SPUtil.get(welcome, "sp_privacy", false));
        // A second dialog follows consent, and its open button triggers the permission request
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_toopen).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(99, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        // Granting in the shadow first lets the activity's own permission checks pass when the
        // result arrives.
        shadowOf(welcome.getApplication()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED for each of the three requested permissions.
        int[] granted = new int[3];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        welcome.onRequestPermissionsResult(99, asked.requestedPermissions, granted);
        assertEquals(MainActivity.class.getName(), opened(welcome));
    }

    @Test
    public void firstRunDisagreeLeaves() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(welcome.isFinishing());
        // The default passed is true, so reading false proves the refusal was stored.
        assertFalse((Boolean) SPUtil.get(welcome, "sp_privacy", true));
    }

    @Test
    public void laterRunShowsSplashThenMain() throws Exception {
        AppServer.consent();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(AppServer.await(() -> welcome.go.getText().toString().contains("跳过")));
        // While the splash is up nothing has been started yet.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        // Advancing the main looper three seconds lets the splash time out and open MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), opened(welcome));
    }

    @Test
    public void laterRunSkipOpensMainAtOnce() throws Exception {
        AppServer.consent();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(AppServer.await(() -> welcome.go.getVisibility() == View.VISIBLE));
        welcome.go.performClick();
        // The skip tap starts MainActivity straight away, with no clock advance.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunOpensMainWhenTheSplashPictureFails() throws Exception {
        AppServer.consent();
        // Pointing the splash picture at a local address where it fails to load must still lead to
        // MainActivity.
        AppServer.server.store().object("startImage").addProperty("picsrc", "http://127.0.0.1:1/images/start/winter-2020.jpg");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), opened(welcome));
    }

    @Test
    public void laterRunOpensMainAtOnceOnFailure() throws Exception {
        AppServer.consent();
        // With the stub server down the start request fails, and MainActivity opens anyway.
        AppServer.server.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), opened(welcome));
    }
}
