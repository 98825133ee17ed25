package cn.selnoza.rzrb.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.ScanActivity;
import cn.selnoza.rzrb.activity.ScanResultActivity;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.SPUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home scan button starts the scanner; its result opens ScanResultActivity with the page or the text. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("rzrb.server", server.url());
        // The privacy consent for this version, as the first run's "agree" leaves it; screens wait for it.
        SPUtil.put(MyApplication.APP, "sp_version_code", InfoUtils.getVersionCode());
        SPUtil.put(MyApplication.APP, "sp_privacy", true);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("rzrb.server");
    }

    /** What the scanner hands back to the activity that started it (IntentIntegrator's result intent). */
    private static Intent scanned(String contents) {
        Intent data = new Intent(Intents.Scan.ACTION);
        data.putExtra(Intents.Scan.RESULT, contents);
        data.putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        return data;
    }

    @Test
    public void scanResultOpensPageOrShowsText() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The date check stays in force: MainActivity finishes in its setup. Robolectric keeps the finishing
        // instance, which still takes the scanner's result the way the host hands it back.
        assertTrue(main.isFinishing());

        main.findViewById(R.id.scan).performClick();
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        assertNotNull(scanIntent);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        String url = "http://news.example/article/7.html";
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, scanned(url));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("data"));

        ScanResultActivity page = Robolectric.buildActivity(ScanResultActivity.class, opened).setup().get();
        assertEquals("扫描结果", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        assertEquals(url, ((WebView) page.findViewById(R.id.web)).getUrl());

        // A plain text code is not a page: the screen says so and its source line still holds the text.
        main.findViewById(R.id.scan).performClick();
        scanIntent = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, scanned("hello 123"));
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals("hello 123", opened.getStringExtra("data"));
        page = Robolectric.buildActivity(ScanResultActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("打开连接失败，可以点击来源，打开连接", ShadowToast.getTextOfLatestToast());
        TextView source = page.findViewById(R.id.source);
        assertEquals("来源", source.getText().toString());
        source.performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("hello 123", view.getDataString());
    }

    @Test
    public void grantingTheCameraInThePromptStartsTheScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // No camera permission yet: the scan button explains why, and "open" asks the system for it.
        main.findViewById(R.id.scan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_toopen).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // The user grants it in the system prompt, which answers the activity as Android does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(new ComponentName(main, ScanActivity.class), shadowOf(main).getNextStartedActivity().getComponent());
    }
}
