package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.AboutActivity;
import cn.selnoza.rzrb.activity.NewsTestBase;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshAdapter;

/** The home tabs by channelType, the recommend page, an article opened from it, paging to the empty page, refresh, the weather. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFragmentTest extends NewsTestBase {

    @Test
    public void showsChannelPagesPagesOnAndWeather() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.home_tab);
        await("tabs", () -> tabs.getTabCount() == 4);
        assertEquals("推荐\n日照\n时政\n民生\n", AppServer.texts(tabs));
        TextView temperature = main.findViewById(R.id.temperature);
        await("weather", () -> "6℃".contentEquals(temperature.getText()));

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerWrapView recommend = rec(home, 0);
        assertTrue(AppServer.texts(recommend), AppServer.await(() -> AppServer.texts(recommend).contains("我市召开冬季安全生产工作会议")));
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof NewsRecomendFragment);
        // a row opens its article, whose page the server builds from the row
        AppServer.homeRow(main, "我市召开冬季安全生产工作会议").performClick();
        WebActivity article = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String page = AppServer.page(((WebView) ((ViewGroup) article.findViewById(R.id.web)).getChildAt(0)).getUrl());
        assertTrue(page, page.contains("会议部署今冬明春安全生产重点工作。"));

        // the screen shows a whole page, so its end is reached and the next pages load until one is empty
        RecyclerWrapView local = rec(home, 1);
        await("pages", () -> count(local) == 6 && AppServer.texts(local).contains("没有更多了"));
        local.startFresh();
        assertEquals(0, count(local));
        await("refreshed", () -> count(local) == 6);
    }

    /** The screen turned while the channels and the weather load: their late answers touch no released view. */
    @Test
    public void answersAfterTheScreenIsTurnedAreDropped() throws Exception {
        assertEquals(Collections.emptyList(), AppServer.thrownAfterTurning(AboutActivity.class, new HomeFragment()));
    }

    private static RecyclerWrapView rec(HomeFragment home, int page) {
        Fragment fragment = home.getChildFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.rec);
    }

    private static int count(RecyclerWrapView rec) {
        return ((RefreshAdapter) rec.getAdapter()).getInnerCount();
    }
}
