/*
 * Logs user 2 in, opens the profile screen and edits nickname, mood and head icon in turn,
 * checking each change both in the stub store's user record and in MyApplication.cUser. Text
 * fields are edited through the popup a row opens, and the head icon goes through a
 * FileSelectActivity result carrying a real file written to external storage. The mood step sends
 * an over-long text first, so that the refusal toast and the unchanged record are checked before a
 * valid value is saved. login, server and waitForToast come from AccountTestBase.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;

/** The profile screen changes nickname and mood, and uploads a head icon picked through FileSelectActivity. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends AccountTestBase {

    /** Types text into the input popup the row opened and confirms it. */
    private static void enter(View row, String text) {
        // Runs queued main-thread work first, so the popup read below is the one this tap opens
        // and not an earlier one.
        ShadowLooper.idleMainLooper();
        row.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.info)).setText(text);
        popup.findViewById(R.id.sure).performClick();
    }

    @Test
    public void changesNicknameMoodAndHeadIcon() throws Exception {
        login("2");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("李海燕", ((TextView) activity.findViewById(R.id.nick_text)).getText().toString());
        // The later assertions re-read this same object after each request, so they rely on the
        // store updating the record in place.
        JsonObject user = server.store().user("2");

        enter(activity.findViewById(R.id.nick), "海燕看日照");
        waitForToast("修改成功");
        assertEquals("海燕看日照", user.get("nickName").getAsString());
        assertEquals("海燕看日照", MyApplication.cUser.getNickName());

        // Twenty characters exceed 30 bytes whether counted at two or three bytes a character,
        // while 喜欢看海's four characters stay under.
        enter(activity.findViewById(R.id.des), "这段简介写得太长了超过了三十个字节的限制");
        waitForToast("简介请限制在30个字节内");
        // The refused mood never reaches the server, so the record keeps its empty mood.
        assertEquals("", user.get("mood").getAsString());
        enter(activity.findViewById(R.id.des), "喜欢看海");
        assertTrue(AppServer.await(() -> "喜欢看海".equals(user.get("mood").getAsString())));
        assertTrue(AppServer.await(() -> "喜欢看海".equals(MyApplication.cUser.getMood())));

        // Storage permissions are granted before the icon tap, which then starts
        // FileSelectActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.icon).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A real 2048-byte file is written so the FileBean's path and length point at content that
        // can be uploaded.
        File image = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/me.jpg");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[2048]);
        }
        // Result code 200 with a FileBean under "data" is the shape this screen takes back from
        // FileSelectActivity.
        shadowOf(activity).receiveResult(pick.intent, 200, new Intent().putExtra("data",
                new FileBean(FileBean.Type.IMAGE, image.getPath(), image.length(), image.getName())));
        // The uploaded icon is named from the user id and the file name, so user 2's me.jpg ends
        // in /2_me.jpg.
        assertTrue(AppServer.await(() -> MyApplication.cUser.getHeadIcon().endsWith("/2_me.jpg")));
        assertEquals(MyApplication.cUser.getHeadIcon(), user.get("headIcon").getAsString());
    }
}
