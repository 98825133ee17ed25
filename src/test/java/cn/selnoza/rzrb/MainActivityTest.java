package cn.selnoza.rzrb;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * MainActivity's five tabs, each with its first content from the server. Its date check stays in force: on
 * this clock it has passed, so MainActivity finishes; the tests look at what it built before that.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** Taps the tab and waits until the shown content holds every text. */
    private void tab(int id, String... texts) throws Exception {
        main.findViewById(id).performClick();
        View content = main.findViewById(R.id.main_container);
        boolean shown = AppServer.await(() -> {
            String all = AppServer.texts(content);
            for (String text : texts) if (!all.contains(text)) return false;
            return true;
        });
        assertTrue(AppServer.texts(content), shown);
    }

    @Test
    public void homeShowsChannelsAndFirstChannelNews() throws Exception {
        tab(R.id.main_home, "推荐", "民生", "日照港前三季度货物吞吐量同比增长6.8%");
    }

    @Test
    public void politicsTabShowsQuestions() throws Exception {
        tab(R.id.main_lib, "我要投诉");
        // The questions follow the tall handle row: scroll to the first one.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.selnoza.rzrb.fragment.TvAndRadioFragment) {
                ((android.support.v7.widget.RecyclerView) f.getView().findViewById(R.id.rec)).scrollToPosition(1);
            }
        }
        tab(R.id.main_lib, "海曲路夜间施工噪音扰民");
    }

    @Test
    public void mediaTabShowsMediaArticles() throws Exception {
        tab(R.id.main_lesson, "日照发布", "关于调整部分公交线路的通告");
    }

    @Test
    public void servicesTabShowsServiceChannels() throws Exception {
        tab(R.id.main_copy, "问政日照", "违章查询");
    }

    @Test
    public void mineTabShowsUserStateAndGrid() throws Exception {
        tab(R.id.main_mine, "手机号", "公交查询", "设置");
    }
}
