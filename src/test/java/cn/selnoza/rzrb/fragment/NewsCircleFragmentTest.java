/*
 * Covers the report circle end to end against the AppServer store. SendCircleActivity first
 * refuses an empty post, then takes a picked image file and text and stores a fourth report.
 * NewsCircleFragment then lists four posts, newest first. Opening the seed post leads to
 * CircleDetailActivity, where the like is withdrawn and a trimmed comment is added. The author's
 * icon leads to UserCircleActivity, and one of that author's pictures leads to ImageActivity. The
 * second test shows that a removed fragment's list never fills while a freshly added one's does.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import cn.selnoza.rzrb.activity.AboutActivity;
import cn.selnoza.rzrb.activity.CircleDetailActivity;
import cn.selnoza.rzrb.activity.ImageActivity;
import cn.selnoza.rzrb.activity.SendCircleActivity;
import cn.selnoza.rzrb.activity.UserCircleActivity;
import cn.selnoza.rzrb.bean.CircleBean;
import cn.selnoza.rzrb.bean.FileBean;

/** The report circle: post with a picture, the feed, a post's comments and like, one author's posts, a picture. */
@RunWith(RobolectricTestRunner.class)
public class NewsCircleFragmentTest extends CitizenTestBase {

    @Test
    public void postShowsInCircleWithCommentsLikesAndAuthorPage() throws Exception {
        SendCircleActivity send = Robolectric.buildActivity(SendCircleActivity.class).setup().get();
        // The first send has neither content nor picture, so it is refused with a toast before
        // anything is stored.
        send.findViewById(R.id.send).performClick();
        toast("请输入内容");
        ((ViewGroup) send.findViewById(R.id.picker)).getChildAt(0).performClick();
        // The picker is answered directly with result code 200 and a FileBean for a 512-byte
        // temporary file, so no gallery screen is built.
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        File photo = File.createTempFile("beach", ".jpg");
        Files.write(photo.toPath(), new byte[512]);
        shadowOf(send).receiveResult(pick.intent, 200, new Intent()
                .putExtra("data", new FileBean(FileBean.Type.IMAGE, photo.getPath(), 512, photo.getName())));
        ((EditText) send.findViewById(R.id.input_content)).setText("海滨公园的梅花开了");
        ((EditText) send.findViewById(R.id.number)).setText("13800000001");
        send.findViewById(R.id.send).performClick();
        toast("发布成功");
        assertTrue(send.isFinishing());
        // Index 3 is the fourth report: the store held three before this post, which is also why
        // the circle below lists four.
        JsonObject post = AppServer.server.store().list("reports").get(3).getAsJsonObject();
        assertEquals("1", post.get("reprotAppuserId").getAsString());
        assertEquals("13800000001", post.get("phone").getAsString());
        // The picture is checked only by its file name appearing somewhere in the stored JSON; the
        // shape of the upload around it is not asserted.
        assertTrue(post.toString(), post.toString().contains(photo.getName()));

        // The circle channel: newest first.
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        NewsCircleFragment circle = new NewsCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        RecyclerView rec = circle.getView().findViewById(R.id.rec);
        // getDataList() counts the loaded posts, independent of how many rows have been laid out.
        assertTrue(AppServer.await(() -> circle.getDataList().size() == 4));
        // Row 0 being the new post shows the newest-first order. Row 3 is then the oldest, the
        // seed post used next.
        assertTrue(AppServer.texts(row(rec, 0)).startsWith("海边的晓明\n海滨公园的梅花开了\n"));

        // The seed post with two comments, liked by user 1: the like is taken back, a comment added.
        row(rec, 3).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, open).setup().get();
        RecyclerView comments = detail.findViewById(R.id.rec);
        // Element 0 of this list carries the post's praise count, as the like check below reads
        // it.
        assertTrue(AppServer.await(() -> detail.getDataList().size() == 4));
        assertTrue(AppServer.texts(row(comments, 2)).contains("明天也去看日出。"));
        detail.findViewById(R.id.agree).performClick();
        toast("已取消点赞");
        // Withdrawing user 1's like drops the count to 1; the await covers the round trip to the
        // server.
        assertTrue(AppServer.await(() -> detail.getDataList().get(0).getPraiseCount() == 1));
        ((EditText) detail.findViewById(R.id.input)).setText("  去过，风景很好  ");
        detail.findViewById(R.id.sure).performClick();
        toast("评论成功");
        // The spaces typed around the comment are gone in the store, and the comment lands as the
        // third entry of reportComments.
        assertEquals("去过，风景很好", AppServer.server.store().list("reportComments").get(2).getAsJsonObject().get("content").getAsString());

        // The author's icon opens their posts; a picture opens the viewer.
        row(rec, 3).findViewById(R.id.icon).performClick();
        UserCircleActivity author = Robolectric.buildActivity(UserCircleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView authorRec = author.findViewById(R.id.rec);
        // The author has two posts, and the title bar shows the author's name.
        assertTrue(AppServer.await(() -> author.getDataList().size() == 2));
        assertEquals("老王看日照", text(author, R.id.title_name));
        ((ViewGroup) row(authorRec, 1).findViewById(R.id.col)).getChildAt(0).performClick();
        Intent image = shadowOf(author).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // The viewer receives the picture's full address as a string under "data".
        assertEquals("http://cdn.newsapp.example/upload/report/1-1.jpg", image.getStringExtra("data"));
        // Built with that intent, ImageActivity does not finish itself straight away.
        assertTrue(!Robolectric.buildActivity(ImageActivity.class, image).setup().get().isFinishing());
    }

    /** The list's answer that comes after the circle was left finds no view and is dropped. */
    @Test
    public void answerAfterLeavingTheCircleIsDropped() throws Exception {
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        NewsCircleFragment left = new NewsCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        // The first fragment is removed right after being added, before its list answer can
        // arrive.
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        NewsCircleFragment circle = new NewsCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commitNow();
        assertTrue(AppServer.await(() -> !circle.getDataList().isEmpty()));
        // assertFalse over await means the removed fragment's list stayed empty for the whole
        // wait, so its late answer was dropped rather than applied.
        assertFalse(AppServer.await(() -> !left.getDataList().isEmpty()));
    }
}
