/*
 * Drives the video list, the radio list and the home recommend feed under Robolectric, with a tall
 * screen so the lists lay out their rows. Each test builds an activity, polls with the base
 * class's await until the rows appear, checks the rendered text through AppServer.texts, then
 * clicks a row or a tag. A row click is checked through the host shadow's next started activity,
 * which must be WebActivity carrying a NewsBean under "data". The mini-program jump is expected to
 * show a toast and start nothing.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.NewsTestBase;
import cn.selnoza.rzrb.activity.WatchTvActivity;
import cn.selnoza.rzrb.activity.WatchradioActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshAdapter;
import cn.selnoza.rzrb.bean.NewsBean;

/** The watch/listen screens, the watch and listen lists, the WeChat mini-program jump. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WatchListenJobsTest extends NewsTestBase {

    /**
     * Reads the count from the RefreshAdapter rather than from rec's child views, so it does not
     * depend on how many rows are laid out yet; the cast fails if the list holds another adapter
     * type.
     */
    private static int count(RecyclerWrapView rec) {
        return ((RefreshAdapter) rec.getAdapter()).getInnerCount();
    }

    /**
     * Pops the next started activity from the host's shadow, so each call consumes one recorded
     * start. It asserts that the target is WebActivity and returns the content id of the NewsBean
     * under "data". If the click started nothing, next is null and this throws instead of failing
     * an assertion.
     */
    private static int opened(BaseActivity host) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return ((NewsBean) next.getSerializableExtra("data")).getContentId();
    }

    @Test
    public void watchListsProgrammesAndOpensThem() throws Exception {
        // the recommend feed's paper row starts both screens with a plain Intent; each layout holds its list
        BaseActivity host = Robolectric.buildActivity(WatchTvActivity.class).setup().get();
        // AppServer.texts ends each text with a newline, so a single title reads "视频\n".
        assertEquals("视频\n", AppServer.texts(host.findViewById(R.id.title)));
        RecyclerWrapView rec = host.findViewById(R.id.rec);
        // The list fills after setup() returns, so the test polls until it holds exactly three
        // programmes.
        await("programmes", () -> count(rec) == 3);
        // Passing the full text as the message shows what was rendered if the row is missing; the
        // title and the time are separate texts, hence the newline between them.
        assertTrue(AppServer.texts(rec), AppServer.texts(rec).contains("问政日照：供暖问题现场答复\n2020-11-29 20:10"));
        rec.getChildAt(0).performClick();
        assertEquals(9101, opened(host));
    }

    @Test
    public void listenFiltersByTagAndOpensRows() throws Exception {
        BaseActivity host = Robolectric.buildActivity(WatchradioActivity.class).setup().get();
        RecyclerWrapView rec = host.findViewById(R.id.rec);
        ViewGroup flow = host.findViewById(R.id.flow);
        // Rows and tags may arrive separately, so the test waits for four rows and three tag views
        // together.
        await("rows and tags", () -> count(rec) == 4 && flow.getChildCount() == 3);
        assertEquals("新闻广播\n交通音乐广播\n有声读报\n", AppServer.texts(flow));

        // Clicking the second tag narrows the list to one row. The wait targets a count of 1 so
        // the checks below see the filtered list, not the earlier four rows.
        flow.getChildAt(1).performClick();
        await("one tag's rows", () -> count(rec) == 1);
        assertTrue(AppServer.texts(rec), AppServer.texts(rec).contains("路况早知道：海曲路东段施工绕行提示"));
        rec.getChildAt(0).performClick();
        assertEquals(9202, opened(host));
    }

    @Test
    public void miniProgramJumpSaysWeChatIsMissing() throws Exception {
        // startMain comes from NewsTestBase.
        MainActivity main = startMain();
        // The cast assumes that the home page is the activity's first fragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The recommend page is a child fragment of the home page, so the test polls until it is
        // there.
        await("recommend page", () -> home.getChildFragmentManager().getFragments().size() > 0);
        RecyclerWrapView recommend = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rec);
        // The paper row, view llf, exists only once the feed has been bound, so it is polled for
        // as well.
        await("paper row", () -> recommend.findViewById(R.id.llf) != null);

        recommend.findViewById(R.id.llf).performClick();
        await("toast", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone must answer the click: no activity may be started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
