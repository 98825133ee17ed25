/*
 * Fills the internal and external cache directories, then checks that the setting screen's
 * clear-cache action deletes both files and resets the shown size to "0B". Logout is then checked
 * to clear both the in-memory user and the saved one, and to finish the screen.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.manager.UserManager;

/** Clearing the cache deletes its files; logout clears the user. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AccountTestBase {

    @Test
    public void clearCacheDeletesFilesAndLogoutClearsUser() throws Exception {
        // login comes from the base class and sets up the user that logout must later clear.
        login("1");
        // One file sits in a subfolder of the internal cache, so clearing must reach nested files
        // too.
        File cached = write(new File(MyApplication.APP.getCacheDir(), "img/a.jpg"));
        File external = write(new File(MyApplication.APP.getExternalCacheDir(), "b.tmp"));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.set_cache_size);
        // The 4096-byte files make the shown size non-zero before clearing.
        assertNotEquals("0B", size.getText().toString());

        activity.findViewById(R.id.set_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing and the size refresh may be posted to the main thread, so the looper is drained
        // before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertFalse(external.exists());
        assertEquals("0B", size.getText().toString());

        activity.findViewById(R.id.delete_user).performClick();
        assertNull(MyApplication.cUser);
        // Both the in-memory user and the saved user must be gone.
        assertNull(UserManager.loadUser());
        assertTrue(activity.isFinishing());
    }

    private static File write(File file) throws Exception {
        // Parent folders are created first because the cache subfolder may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 4096 zero bytes; the content does not matter, only that the file has a size.
            out.write(new byte[4096]);
        }
        return file;
    }
}
