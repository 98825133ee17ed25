/*
 * Drives a first launch under Robolectric against the stub server. It builds WelcomeActivity,
 * accepts the privacy dialog, accepts the permission dialog and grants what was asked, then builds
 * MainActivity from the intent Welcome started and taps each tab in turn. After each step show
 * renders the screen to a PNG and prints its texts. The fixed screen qualifiers and native
 * graphics mode give the drawings real sizes and pixels.
 */
package cn.selnoza.rzrb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.selnoza.rzrb.activity.WelcomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the stub server, then the app as Android starts it (MyApplication, the launcher
 * WelcomeActivity, the privacy consent, the permissions, MainActivity). Prints each screen's texts and
 * writes its PNG under target/start/. Run: mvn -B test -Dtest=StartApp (not part of the default run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Names for the output files, paired by index with TAB_IDS. Both arrays must keep the same
     * length and order.
     */
    private static final String[] TABS = {"首页", "问政", "媒体号", "服务", "我的"};
    private static final int[] TAB_IDS = {R.id.main_home, R.id.main_lib, R.id.main_lesson, R.id.main_copy, R.id.main_mine};

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The condition never holds, so this runs the main looper for the whole await window (100
        // rounds of 50 ms) to let the dialog appear and answers arrive.
        AppServer.await(() -> false);
        // The latest dialog is the privacy one. The lookup after btn_enter finds the permission
        // dialog the same way.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("1-privacy", privacy.getWindow().getDecorView());
        // Agree is tapped before enter, as a user does.
        privacy.findViewById(R.id.iv_agree).performClick();
        privacy.findViewById(R.id.btn_enter).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        show("2-permission", permission.getWindow().getDecorView());
        permission.findViewById(R.id.btn_toopen).performClick();
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        // Grants the asked permissions to the application, so later checks see them held.
        shadowOf(welcome.getApplication()).grantPermissions(asked);
        // Reports every asked permission as granted, one entry per requested permission.
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric records the request but does not answer it, so the result is delivered here
        // by hand.
        welcome.onRequestPermissionsResult(99, asked, granted);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        System.out.println("== started " + next.getComponent().getClassName());
        // Built from Welcome's intent, so MainActivity gets what a real start passes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity may finish itself during setup. Its views remain, so the tabs are still
        // tapped and drawn.
        if (main.isFinishing()) {
            System.out.println("== MainActivity finishes: its date check (45 days after 2020-12-01) has passed");
        }
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TAB_IDS[i]).performClick();
            AppServer.await(() -> false);
            // Tab images are numbered from 3, after the two dialogs.
            show((3 + i) + "-" + TABS[i], main.getWindow().getDecorView());
        }
    }

    /** Writes the view as target/start/NAME.png and prints the texts it shows (drawn first: a drawer moves as it draws). */
    static void show(String name, View view) throws Exception {
        // At least 1×1, since createBitmap rejects a zero size for a view that has not been laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        System.out.println("== " + name + "\n" + AppServer.texts(view));
        File file = new File("target/start/" + name + ".png");
        // Creates target/start if needed. PNG is lossless, so the quality of 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
