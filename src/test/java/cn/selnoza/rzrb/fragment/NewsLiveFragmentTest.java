/*
 * Hosts a NewsLiveFragment in a TVActivity and passes it the channelType-3 channel from the
 * AppServer store as its "data" argument. It then checks the listed rows and what a tap on each
 * one starts. The first row opens LivePlayLandPortActivity with its LiveBean. The second row only
 * shows a toast and starts nothing. The third row opens WebLive2Activity.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.LivePlayLandPortActivity;
import cn.selnoza.rzrb.activity.TVActivity;
import cn.selnoza.rzrb.activity.WebLive2Activity;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;

/** The live channel lists the lives; a started video live opens the player, a photo/text live the web page. */
@RunWith(RobolectricTestRunner.class)
public class NewsLiveFragmentTest {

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
    public void listsLivesAndOpensThemByKind() throws Exception {
        // HomeFragment makes one per channelType-3 channel, with the channel under "data"; any BaseActivity hosts it.
        TVActivity host = Robolectric.buildActivity(TVActivity.class).setup().get();
        NewsLiveFragment fragment = new NewsLiveFragment();
        Bundle args = new Bundle();
        // The channel JSON is read from the server's store and turned into a NewsTypeBean, the
        // same form HomeFragment passes, so the fragment asks for that channel's lives.
        args.putSerializable("data", new Gson().fromJson(AppServer.server.store().find("channels", "channelType", "3"), NewsTypeBean.class));
        // setArguments is refused once the fragment is active, so it has to come before the
        // transaction that adds it.
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rec = fragment.getView().findViewById(R.id.rec);

        // The child count is the rows laid out; the test needs at least the first three plus the
        // marathon row to be present.
        assertTrue(AppServer.await(() -> rec.getChildCount() >= 4));
        String texts = AppServer.texts(rec);
        assertTrue(texts, texts.contains("2020日照国际马拉松现场直播"));
        // The time and the status share one text, separated by two tabs.
        assertTrue(texts, texts.contains("2020-12-03 15:00\t\t即将开始"));

        rec.getChildAt(0).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayLandPortActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1", ((LiveBean) play.getSerializableExtra("data")).getLiveId());

        rec.getChildAt(1).performClick();
        // A live that has not started only raises a toast after the click, so the toast text is
        // polled.
        assertTrue(AppServer.await(() -> "直播暂未开始".equals(ShadowToast.getTextOfLatestToast())));
        // A null from getNextStartedActivity confirms the not-started live opened no screen.
        assertNull(shadowOf(host).getNextStartedActivity());

        rec.getChildAt(2).performClick();
        assertEquals(WebLive2Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
