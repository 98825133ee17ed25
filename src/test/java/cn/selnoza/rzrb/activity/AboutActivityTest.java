/*
 * Drives AboutActivity's update check against the stub server started by AccountTestBase. One test
 * leaves the stored version alone, so the screen reports the current version and offers nothing.
 * The other raises the stored apkVersion before launch, so the screen toasts, shows the changelog
 * popup and, on confirm, starts a download. latestPopup reads Robolectric's record of the
 * application's last popup, which is how both tests see whether an offer appeared.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;

/** The update check against the server's getApkVersion. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AccountTestBase {

    @Test
    public void sameVersionIsCurrent() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Time for the server's answer to arrive, then run its callback.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        // The label ends with the installed version; with the store unchanged the server answers
        // the same version, so neither the 有新版本 toast nor a popup may appear.
        assertTrue(((TextView) activity.findViewById(R.id.name)).getText().toString().endsWith("当前版本1.0"));
        assertNotEquals("有新版本", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());
    }

    @Test
    public void newerVersionOffersDownload() throws Exception {
        // The store is changed before setup because the check runs as the activity starts, so the
        // server must already answer 1.1 by then.
        server.store().object("appVersion").addProperty("apkVersion", "1.1");
        Robolectric.buildActivity(AboutActivity.class).setup();
        waitForToast("有新版本");
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // Newlines are stripped before comparing, so how the popup breaks the changelog into lines
        // does not matter.
        assertEquals("1. 新增问政板块，可在线咨询、投诉、建言2. 媒体号文章支持收听3. 修复已知问题",
                ((TextView) popup.getContentView().findViewById(R.id.info)).getText().toString().replace("\n", ""));

        popup.getContentView().findViewById(R.id.confirm).performClick();
        // Confirming the offer shows a ProgressDialog for the download; it is the latest dialog
        // Robolectric recorded.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The stub serves no package: the download fails and closes the dialog within this test, not in the next one.
        assertTrue(AppServer.await(() -> !progress.isShowing()));
    }

    /**
     * Null when the application has shown no popup, which sameVersionIsCurrent expects.
     */
    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
