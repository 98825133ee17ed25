/*
 * Signs in user 1, opens CollectActivity and checks its two tab titles. It then reaches the news
 * fragment behind the first tab and waits until its list shows two collected articles in the
 * expected order.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.fragment.CollectNewsFragment;

/** Mine opens CollectActivity; its news tab lists what the user collected, last collected first. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest extends NewsTestBase {

    @Test
    public void showsCollectedNews() throws Exception {
        AppServer.login("1");
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals("新闻\n媒资\n", AppServer.texts((TabLayout) activity.findViewById(R.id.tab)));
        // instantiateItem at position 0 hands back the fragment the pager holds for the first tab.
        CollectNewsFragment news = (CollectNewsFragment) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()
                .instantiateItem((ViewPager) activity.findViewById(R.id.pager), 0);
        View rec = news.getView().findViewById(R.id.rec);
        // Passes only when both titles are listed and the 赶海 guide comes before the port figures:
        // the second indexOf must exceed the first.
        await("collected", () -> {
            String texts = AppServer.texts(rec);
            int sea = texts.indexOf("冬日赶海攻略｜这些海滩不容错过");
            return sea >= 0 && texts.indexOf("日照港前三季度货物吞吐量同比增长6.8%") > sea;
        });
    }
}
