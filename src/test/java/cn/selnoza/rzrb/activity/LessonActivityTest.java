/*
 * Before each test the server is started and consent is given; after each test the server is
 * stopped. The test reads the first lesson group from the store and opens LessonActivity with it
 * under "data". It checks the title and the first row, then clicks that row and takes the intent
 * it would start. LessonDetailActivity is then built from that intent, and the test checks its
 * title, the second tab, the related lessons in the pager and the URL loaded in its web view.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.LessonBean;
import cn.selnoza.rzrb.bean.MediaBean;

/** A lesson group's lessons, and one lesson with its page and the related lessons. */
@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        // Pairs with the start in setUp so each test runs against its own server.
        AppServer.stop();
    }

    @Test
    public void listsTheGroupsLessonsAndOpensOne() throws Exception {
        // A group row of LessonItemFragment's list (flag "1") is passed under "data".
        LessonBean group = new Gson().fromJson(AppServer.server.store().list("lessonGroups").get(0), LessonBean.class);
        LessonActivity lessons = Robolectric.buildActivity(LessonActivity.class, new Intent().putExtra("data", group)).setup().get();
        assertEquals("党史学习", ((TextView) lessons.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rec = lessons.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> AppServer.texts(rec).contains("第一讲")));
        // The first row must render title, enrolment count and price as consecutive lines, in that
        // order.
        assertTrue(AppServer.texts(rec), AppServer.texts(rec).startsWith("第一讲：开天辟地的大事变\n1286人已报名\n免费\n"));

        rec.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it. Its "data" extra is a
        // MediaBean whose fileId 501 also appears in the lesson page URL checked below.
        Intent open = shadowOf(lessons).getNextStartedActivity();
        assertEquals(501, ((MediaBean) open.getSerializableExtra("data")).getFileId());

        // Building the detail screen from the captured intent reproduces the real hand-off between
        // the two screens.
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class, open).setup().get();
        assertEquals("第一讲：开天辟地的大事变", ((TextView) lesson.findViewById(R.id.title_name)).getText().toString());
        TabLayout tabs = lesson.findViewById(R.id.tab);
        assertEquals("相关课程", tabs.getTabAt(1).getText().toString());
        ViewPager pager = lesson.findViewById(R.id.pager);
        assertTrue(AppServer.await(() -> AppServer.texts(pager).contains("第二讲：星火燎原")));
        // The related list must leave out the lesson being shown.
        assertFalse(AppServer.texts(pager).contains("开天辟地"));
        ViewGroup x5 = pager.findViewById(R.id.web);
        // The WebView is the first child of the web container, and its shadow keeps the last URL
        // it was asked to load.
        assertEquals("http://cp.newsapp.example:8082/portal/static/lesson/501.html",
                shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());
    }
}
