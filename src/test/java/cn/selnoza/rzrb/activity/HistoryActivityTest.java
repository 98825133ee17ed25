/*
 * Logs in user "1", opens the reading history and waits for its rows, checks the order of two
 * headlines across the days, then taps the title's right button and expects the empty text on
 * screen and no read records left for that user in the store. The await and store used here are
 * inherited from NewsTestBase.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RefreshAdapter;

/** The reading history by day, and clearing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HistoryActivityTest extends NewsTestBase {

    @Test
    public void showsHistoryByDayAndClearsIt() throws Exception {
        AppServer.login("1");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rec = activity.findViewById(R.id.rec);
        // two days, each a date row (drawn, not a TextView) above its articles
        await("history", () -> ((RefreshAdapter) rec.getAdapter()).getInnerCount() == 5);
        String texts = AppServer.texts(rec);
        // The whole rendered text is the assertion message, so a failure shows what was drawn. The
        // first headline must come before the second in row order.
        assertTrue(texts, texts.indexOf("我市召开冬季安全生产工作会议") < texts.indexOf("日照港前三季度货物吞吐量同比增长6.8%"));

        activity.findViewById(R.id.title_right).performClick();
        await("cleared", () -> AppServer.texts(rec).contains("暂无数据"));
        // Checking the store as well as the screen proves the clear reached the server, not just
        // the adapter.
        assertEquals(0, store.where("readRecords", "appuserId", "1").size());
    }
}
