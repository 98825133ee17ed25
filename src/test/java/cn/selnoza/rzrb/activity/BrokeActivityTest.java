/*
 * Sends a report through BrokeActivity and then follows it into BrokeListActivity and WebActivity.
 * Two sends are refused first, one without a title and one without content, and the server's news
 * list must not grow. The third send carries a picture returned by a faked picker result. The
 * stored entry is found at the old list size, and its contentId must match the article that the
 * report list opens.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.CitizenTestBase;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NewsBean;


/** A report to the paper, refused without title or content, then listed first under 我的爆料. */
@RunWith(RobolectricTestRunner.class)
public class BrokeActivityTest extends CitizenTestBase {

    @Test
    public void reportNeedsTitleAndContentThenShowsInMyReports() throws Exception {
        BrokeActivity broke = Robolectric.buildActivity(BrokeActivity.class).setup().get();
        // Number of stored news before any attempt; refused sends must leave it unchanged, and the
        // accepted report is appended at this index.
        int news = AppServer.server.store().list("news").size();
        ((EditText) broke.findViewById(R.id.input_content)).setText("北京路人行道地砖松动");
        broke.findViewById(R.id.send).performClick();
        // Content without a title is refused first.
        toast("请输入标题");
        ((EditText) broke.findViewById(R.id.input_title)).setText("人行道地砖松动");
        ((EditText) broke.findViewById(R.id.input_content)).setText("");
        broke.findViewById(R.id.send).performClick();
        // A title with emptied content is refused next.
        toast("请输入内容");
        assertEquals(news, AppServer.server.store().list("news").size());

        ((ViewGroup) broke.findViewById(R.id.picker)).getChildAt(0).performClick();
        // The first picker slot asks FileMutiSelectActivity for a result. The reply below uses
        // 200, the result code the pickers set, with a FileBean pointing at a real 256-byte temp
        // file.
        ShadowActivity.IntentForResult pick = shadowOf(broke).getNextStartedActivityForResult();
        assertEquals(FileMutiSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = File.createTempFile("road", ".jpg");
        Files.write(photo.toPath(), new byte[256]);
        shadowOf(broke).receiveResult(pick.intent, 200, new Intent()
                .putExtra("data", new FileBean(FileBean.Type.IMAGE, photo.getPath(), 256, photo.getName())));
        ((EditText) broke.findViewById(R.id.input_content)).setText("北京路人行道地砖松动，雨天踩到会溅水。");
        ((EditText) broke.findViewById(R.id.number)).setText("13863300001");
        broke.findViewById(R.id.send).performClick();
        toast("爆料成功");
        assertTrue(broke.isFinishing());
        // The new report sits at the index counted before sending, filed under user 1.
        JsonObject sent = AppServer.server.store().list("news").get(news).getAsJsonObject();
        assertEquals("1", sent.get("appuserId").getAsString());
        assertEquals("人行道地砖松动", sent.get("title").getAsString());
        // The uploaded picture is referenced by its file name at the end of picsrc.
        assertTrue(sent.get("picsrc").getAsString().endsWith(photo.getName()));

        broke.findViewById(R.id.title_right).performClick();
        Intent listIntent = shadowOf(broke).getNextStartedActivity();
        BrokeListActivity list = Robolectric.buildActivity(BrokeListActivity.class, listIntent).setup().get();
        RecyclerView rec = list.findViewById(R.id.m_rec);
        // Three reports once loaded: the new one first, ahead of the stored 烟台路 report.
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() == 3));
        assertTrue(AppServer.texts(row(rec, 0)).startsWith("人行道地砖松动\n"));
        assertTrue(AppServer.texts(row(rec, 1)).startsWith("烟台路东段路灯不亮\n"));
        row(rec, 0).performClick();
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        // The tapped row hands WebActivity a NewsBean with the stored report's contentId.
        assertEquals(sent.get("contentId").getAsInt(), ((NewsBean) article.getSerializableExtra("data")).getContentId());
    }
}
