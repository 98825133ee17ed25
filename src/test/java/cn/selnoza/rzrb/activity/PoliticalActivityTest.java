/*
 * Checks the department screens reached from the services grid. Each test starts AppServer and
 * records consent before anything is built, and stops the server afterwards. The test takes the
 * first item of the first serviceChannels record in the server's store and passes it to
 * PoliticalActivity under "data". It then waits for the department list, clicks a row and builds
 * PoliticalDetailActivity from the intent that click started, whose tabs and pager show that
 * department's channels and articles.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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
import cn.selnoza.rzrb.bean.PoliticalBean;
import cn.selnoza.rzrb.bean.ServiceBean;

/** The departments of the services grid, and one department's channels and articles. */
@RunWith(RobolectricTestRunner.class)
public class PoliticalActivityTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void listsDepartmentsAndOpensOneWithItsChannels() throws Exception {
        // InterestAdapter passes the tapped channelType-8 entry under "data".
        ServiceBean entry = new Gson().fromJson(AppServer.server.store().list("serviceChannels").get(0)
                .getAsJsonObject().getAsJsonArray("items").get(0), ServiceBean.class);
        Intent start = new Intent().putExtra("data", entry);
        PoliticalActivity depts = Robolectric.buildActivity(PoliticalActivity.class, start).setup().get();
        assertEquals("问政日照", ((TextView) depts.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rec = depts.findViewById(R.id.rec);
        // The list fills from an asynchronous request; AppServer.await reports whether the
        // condition came true, so the assertion fails if it never does.
        assertTrue(AppServer.await(() -> AppServer.texts(rec).contains("市交通运输局")));
        // The first two rows must come in this order, not just be present.
        assertTrue(AppServer.texts(rec).startsWith("市发展和改革委员会\n市教育局\n"));

        // Child 1 is the second row, whose department carries deptId 2.
        rec.getChildAt(1).performClick();
        Intent open = shadowOf(depts).getNextStartedActivity();
        assertEquals("2", ((PoliticalBean) open.getSerializableExtra("data")).getDeptId());

        // Building from the captured intent hands the PoliticalBean to the detail screen.
        PoliticalDetailActivity dept = Robolectric.buildActivity(PoliticalDetailActivity.class, open).setup().get();
        assertEquals("市教育局", ((TextView) dept.findViewById(R.id.title_name)).getText().toString());
        TabLayout tabs = dept.findViewById(R.id.home_tab);
        // Waits until two tabs exist and the pager shows an article from each of the two channels.
        assertTrue(AppServer.await(() -> tabs.getTabCount() == 2
                && AppServer.texts(dept.findViewById(R.id.home_pager)).contains("全市中小学冬季作息时间调整通知")
                && AppServer.texts(dept.findViewById(R.id.home_pager)).contains("2021年普通高中学业水平考试报名须知")));
        // Tab index 1 is the second channel.
        assertEquals("招生考试", tabs.getTabAt(1).getText().toString());
    }
}
