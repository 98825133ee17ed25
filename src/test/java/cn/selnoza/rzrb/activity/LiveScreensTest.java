/*
 * Each test starts the server with consent, builds one live screen with the extras its code reads,
 * and checks titles, loaded URLs, video sources or the stored view count. The start helper turns a
 * live row from the store into a LiveBean under "data". LiveFragment is hosted in a TVActivity to
 * check that a video row opens LivePlay3Activity with no extras and a web row opens
 * WebIntrodutionActivity with a page URL. IjkPlayActivity is built without extras, and its
 * VideoView is located by type.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.LiveBean;
import cn.selnoza.rzrb.fragment.LiveFragment;

/** The other live screens, started as their code expects (no screen starts WebLiveActivity, LivePlayActivity or IjkPlayActivity). */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** A BaseActivity<LiveBean> started with the server's live under "data". */
    private static <T extends BaseActivity<LiveBean>> T start(Class<T> cls, String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // The Gson round trip turns the store's JSON row, chosen by liveId, into the LiveBean the
        // activity reads.
        intent.putExtra("data", new Gson().fromJson(AppServer.server.store().find("lives", "liveId", liveId), LiveBean.class));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String title(BaseActivity<?> activity) {
        // Every screen here shows its title in R.id.title_name, so one helper reads them all.
        return ((TextView) activity.findViewById(R.id.title_name)).getText().toString();
    }

    @Test
    public void webLiveShowsThePhotoTextLivePage() {
        // Live "3" is the photo-and-text live, so its report page is what the web view must load.
        WebLiveActivity activity = start(WebLiveActivity.class, "3");
        assertEquals("图文直播", title(activity));
        assertEquals("http://m.newsapp.example/live/3/report.html", activity.mWeb.getUrl());
    }

    @Test
    public void livePlayShowsTheLivePageAndCountsTheView() throws Exception {
        LivePlayActivity activity = start(LivePlayActivity.class, "1");
        assertEquals("直播", title(activity));
        assertEquals("http://m.newsapp.example/live/1.html", activity.web.getUrl());
        // The stored readNum reaching 1269 shows that opening the screen reported one view to the
        // server. The check polls because that request runs after setup.
        assertTrue(AppServer.await(() -> AppServer.server.store().find("lives", "liveId", "1").get("readNum").getAsInt() == 1269));
    }

    @Test
    public void liveFragmentListsLivesAndOpensThem() throws Exception {
        TVActivity host = Robolectric.buildActivity(TVActivity.class).setup().get();
        LiveFragment fragment = new LiveFragment();
        // commitNow attaches the fragment synchronously, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rec = fragment.getView().findViewById(R.id.live_rec);
        // The adapter may still be null before the first load, so it is checked before counting.
        // The list needs at least four rows and the web live's title.
        assertTrue(AppServer.await(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() >= 4
                && AppServer.texts(rec).contains("网页直播：港口开放日")));

        // Row 0 is a video live, and its click starts LivePlay3Activity with no extras at all.
        rec.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlay3Activity.class.getName(), video.getComponent().getClassName());
        assertNull(video.getExtras());
        // Row 2 is a web live, and its page URL travels as the "data" extra rather than a
        // LiveBean.
        rec.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebIntrodutionActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.newsapp.example/live/3/report.html", web.getSerializableExtra("data"));
    }

    @Test
    public void livePlay3OpensTheCurrentVideoLiveWithItsChat() throws Exception {
        // LiveFragment starts it without extras.
        LivePlay3Activity activity = Robolectric.buildActivity(LivePlay3Activity.class).setup().get();
        // The three rows are the chat entries the screen loads for the current video live.
        assertTrue(AppServer.await(() -> activity.rec.getAdapter().getItemCount() == 3));
        // The watch line is the live title, two spaces, then the view count with its suffix.
        assertEquals("2020日照国际马拉松现场直播  1268人观看", activity.watchInfo.getText().toString());
        // The VideoView shadow records the URI handed to the player, here the live's m3u8 stream.
        assertEquals("http://live.newsapp.example/live/1.m3u8", shadowOf(activity.video).getVideoURIString());
        assertEquals("http://m.newsapp.example/live/1/intro.html", activity.mWeb.getUrl());
    }

    @Test
    public void ijkPlayPlaysItsStreamThroughThePlayer() {
        IjkPlayActivity activity = Robolectric.buildActivity(IjkPlayActivity.class).setup().get();
        VideoView video = find((ViewGroup) activity.findViewById(android.R.id.content));
        assertEquals("http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8", shadowOf(video).getVideoURIString());
        // isPlaying confirms the activity started playback itself, not only set the source.
        assertTrue(video.isPlaying());
    }

    private static VideoView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof VideoView) return (VideoView) child;
            // Depth-first in child order: a subgroup is entered only when it holds a VideoView,
            // and null comes back when the tree has none.
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }
}
