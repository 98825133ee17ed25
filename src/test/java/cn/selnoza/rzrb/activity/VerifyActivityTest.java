/*
 * Walks from SettingActivity through VerifyActivity to VerifyDetailActivity for personal
 * verification as user 1, filling name and ID number and picking an image for each side of the
 * card. pick imitates FileSelectActivity by writing a real image file and returning it as the
 * activity result. A 16-character ID number is submitted first and refused, then an 18-character
 * one ending in X succeeds. The stub store must then hold exactly one authentication record with
 * the typed name, the ID, body type 1 and two pictures.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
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

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;

/** From the settings, personal verification sends name, ID number and both sides of the ID card. */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest extends AccountTestBase {

    /** Taps a card and hands back a picked image, as FileSelectActivity does. */
    private static void pick(VerifyDetailActivity activity, int card, String name) throws Exception {
        // Settles pending main-thread work so the result request read below comes from this card
        // tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(card).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        File image = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[2048]);
        }
        // Code 200 with a FileBean under "data" mirrors what FileSelectActivity returns; each call
        // adds one picture to the submission.
        shadowOf(activity).receiveResult(asked.intent, 200,
                new Intent().putExtra("data", new FileBean(FileBean.Type.IMAGE, image.getPath(), image.length(), name)));
    }

    @Test
    public void personalVerificationSendsIdAndBothCardSides() throws Exception {
        login("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.set_verify).performClick();
        Intent verify = shadowOf(setting).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), verify.getComponent().getClassName());
        VerifyActivity kinds = Robolectric.buildActivity(VerifyActivity.class, verify).setup().get();
        kinds.findViewById(R.id.ver_per).performClick();
        Intent detail = shadowOf(kinds).getNextStartedActivity();
        // Personal verification passes the Integer 1 as "data", which reappears as bodyType "1" in
        // the stored record.
        assertEquals(1, detail.getSerializableExtra("data"));

        VerifyDetailActivity activity = Robolectric.buildActivity(VerifyDetailActivity.class, detail).setup().get();
        // The phone number field is filled in from the logged-in user 1.
        assertEquals("13863300001", ((TextView) activity.findViewById(R.id.number)).getText().toString());
        ((EditText) activity.findViewById(R.id.ver_name_text)).setText("王晓明");
        EditText id = activity.findViewById(R.id.ver_id_text);
        // Sixteen characters are too short for an ID number, so the first submit is refused below.
        id.setText("3711021990010112");
        pick(activity, R.id.card_for, "front.jpg");
        pick(activity, R.id.card_bg, "back.jpg");

        // Lets both picked images finish being handled before the first submit.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.reset).performClick();
        waitForToast("请检查身份证号码是否正确");
        id.setText("37110219900101123X");
        activity.findViewById(R.id.reset).performClick();
        waitForToast("上传成功");
        JsonObject sent = server.store().list("authentications").get(0).getAsJsonObject();
        assertEquals("1", sent.get("appuserId").getAsString());
        assertEquals("王晓明", sent.get("bodyName").getAsString());
        assertEquals("37110219900101123X", sent.get("bodyCode").getAsString());
        assertEquals("1", sent.get("bodyType").getAsString());
        assertEquals(2, sent.get("pictures").getAsInt());
        // A single record shows the refused submit sent nothing to the server.
        assertEquals(1, server.store().list("authentications").size());
    }
}
