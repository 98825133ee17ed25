/*
 * Checks the home channel editor end to end. The test opens MainActivity, follows its more button
 * into NewsMenuHandleActivity, and reorders the channels. It saves them, then checks the result
 * code, the toast and the one order stored on the server. A second MainActivity must show the
 * stored tabs and load the topic, department and newspaper pages.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.R;

/** The home's "more" opens the channel editor; the order it sends is kept for the device and the home then shows those pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsMenuHandleActivityTest extends NewsTestBase {

    @Test
    public void movedChannelsAreStoredAndShownOnHome() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.home_tab);
        // The home starts with four tabs, matching the four channels the editor first lists.
        await("tabs", () -> tabs.getTabCount() == 4);
        main.findViewById(R.id.menu_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewsMenuHandleActivity menu = Robolectric.buildActivity(NewsMenuHandleActivity.class, intent).setup().get();
        assertEquals("推荐\n日照\n时政\n民生\n", AppServer.texts(menu.flow));

        // Tapping index 0 leaves the first channel in place while index 3 removes its channel, as
        // the expected order below shows.
        menu.flow.getChildAt(0).performClick();
        menu.flow.getChildAt(3).performClick();
        for (int i = 0; i < 3; i++) {
            // Each tap moves the hidden channel at index 2 into the shown list, and the next one
            // slides into index 2, so three taps add three channels.
            menu.flowHide.getChildAt(2).performClick();
        }
        assertEquals("推荐\n日照\n时政\n专题\n部门\n数字报\n", AppServer.texts(menu.flow));
        menu.findViewById(R.id.title_right).performClick();
        // Saving goes through the server, so the test waits for the screen to finish before
        // checking toast and result.
        await("saved", menu::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(menu).getResultCode());
        // One stored order on the server, the one the save sent.
        assertTrue(store.data().getAsJsonObject("channelOrders").size() == 1);

        MainActivity again = startMain();
        TabLayout tabsAgain = again.findViewById(R.id.home_tab);
        await("stored order", () -> AppServer.texts(tabsAgain).equals("推荐\n日照\n时政\n专题\n部门\n数字报\n"));
        // The home's first fragment holds the channel pages in its child fragment manager, in tab
        // order, so index 3 is the fourth tab.
        List<Fragment> pages = again.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        View topics = pages.get(3).getView().findViewById(R.id.lib_recycler);
        View depts = pages.get(4).getView().findViewById(R.id.mRec);
        await("topic and department pages", () -> AppServer.texts(topics).contains("冬游日照") && AppServer.texts(depts).contains("市教育局"));
        // The newspaper page's WebView is the first child of its web container.
        WebView paper = (WebView) ((ViewGroup) pages.get(5).getView().findViewById(R.id.web)).getChildAt(0);
        assertEquals("http://epaper.newsapp.example/rzrb/index.html", shadowOf(paper).getLastLoadedUrl());
    }
}
