/*
 * Signs in user 1 and fills FeedbackActivity with a picture, a topic and, on the second try, a
 * contact. The picture comes back from a faked FileSelectActivity result that points at a real
 * file on external storage. The sent feedback is then read from the server's store.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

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

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;

/** Feedback with a contact and a picture picked through FileSelectActivity. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AccountTestBase {

    @Test
    public void sendsFeedbackWithPicture() throws Exception {
        login("1");
        // Storage access is granted before the screen starts, since the picked picture lives on
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ViewGroup picker = activity.findViewById(R.id.imgPicker);
        picker.getChildAt(0).performClick(); // the "add" slot
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A real 2048-byte file, so the path and length in the returned FileBean describe an
        // existing file.
        File image = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/road.jpg");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[2048]);
        }
        shadowOf(activity).receiveResult(pick.intent, 200,
                new Intent().putExtra("data", new FileBean(FileBean.Type.IMAGE, image.getPath(), image.length(), "road.jpg")));
        // The picked picture is added next to the add slot, giving two children.
        assertEquals(2, picker.getChildCount());

        ((EditText) activity.findViewById(R.id.input_topic)).setText("夜间模式下字体看不清");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.title_right).performClick();
        // A topic and picture alone are refused for want of a contact.
        waitForToast("请输入联系方式");
        ((EditText) activity.findViewById(R.id.contact)).setText("13863300001");
        activity.findViewById(R.id.title_right).performClick();
        waitForToast("上传成功");
        assertTrue(activity.isFinishing());
        // The store held no feedback before, so the sent one is at index 0; pictures counts the
        // one attached image.
        JsonObject sent = server.store().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("1", sent.get("appuserId").getAsString());
        assertEquals("夜间模式下字体看不清", sent.get("content").getAsString());
        assertEquals("13863300001", sent.get("phone").getAsString());
        assertEquals(1, sent.get("pictures").getAsInt());
    }
}
