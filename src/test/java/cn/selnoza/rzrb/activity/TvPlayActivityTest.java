/*
 * Robolectric tests drive the TV and radio screens against a local stub server that AppServer
 * starts before each test and stops after it. AppServer.await polls a condition while the screens
 * load asynchronously, and AppServer.texts flattens a view's text into newline-ended lines that
 * are compared as exact strings. Each test builds the next activity from the very intent the
 * previous screen started, so it checks both what was launched and what the launched screen shows.
 * The comment test logs in first, posts, and then checks the stub store's record as well as the
 * refreshed list.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.fragment.VisualFragment;

/** TV and radio lists, the channel's stream and programme list, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class TvPlayActivityTest {

    @Before
    public void setUp() throws Exception {
        // Both run before any activity is built; the later-run tests in WelcomeActivityTest call
        // consent and get the splash instead of the privacy dialog, so these screens open without
        // that first-run step.
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        // Stopping after every test means the next test starts against a freshly started server.
        AppServer.stop();
    }

    /**
     * Looks a view up inside the page fragment at index tab of VisualFragment's fragmetns list; it
     * returns null while that page has no view yet, so an await condition can keep polling instead
     * of throwing.
     */
    private static View rec(VisualFragment visual, int tab, int id) {
        View page = visual.fragmetns.get(tab).getView();
        return page == null ? null : page.findViewById(id);
    }

    @Test
    public void channelOpensWithStreamAndTodaysProgrammes() throws Exception {
        // VisualFragment is reached from no screen; any BaseActivity hosts it.
        TVActivity host = Robolectric.buildActivity(TVActivity.class).setup().get();
        VisualFragment visual = new VisualFragment();
        // commitNow attaches the fragment synchronously, so its page fragments exist before the
        // polling starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, visual).commitNow();
        // The null checks come first so texts is never given a missing view; tab 0 must list two
        // TV channels marked 回放 and tab 1 one radio station marked 直播中.
        assertTrue(AppServer.await(() -> rec(visual, 0, R.id.rec) != null && rec(visual, 1, R.id.mRec) != null
                && AppServer.texts(rec(visual, 0, R.id.rec)).equals("日照新闻综合频道\n回放\n日照公共频道\n回放\n")
                && AppServer.texts(rec(visual, 1, R.id.mRec)).equals("日照新闻广播 FM102.4\n直播中\n")));

        ((RecyclerView) rec(visual, 0, R.id.rec)).getChildAt(0).performClick();
        // The row click only queues an intent; its "data" extra carries the TVBean of the tapped
        // channel.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("日照新闻综合频道", ((TVBean) intent.getSerializableExtra("data")).getTitle());
        TvPlayActivity activity = Robolectric.buildActivity(TvPlayActivity.class, intent).setup().get();

        VideoView video = activity.findViewById(R.id.video);
        // The VideoView is given the resolved m3u8 stream, not a page link.
        assertTrue(AppServer.await(() -> "http://live.newsapp.example/tv/rztv1/index.m3u8".equals(shadowOf(video).getVideoPath())));
        // Days on the left, today chosen; its five programmes on the right (scrolled to the one on air by the clock).
        View bill = activity.playbillFragment.getView();
        assertTrue(AppServer.await(() -> ((RecyclerView) bill.findViewById(R.id.rightRec)).getAdapter().getItemCount() == 5));
        assertEquals("昨天\n今天\n明天\n", AppServer.texts(bill.findViewById(R.id.leftRec)));
        // Index 1 is 今天, the middle of the three days 昨天, 今天, 明天.
        assertTrue(activity.playbillFragment.leftDatas.get(1).isSelect());
    }

    @Test
    public void playbackErrorReplaysTheResolvedStream() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPlayActivity.class);
        // The stub store's tvs record with tvId 1 is turned into a TVBean with Gson, the same
        // object the channel list puts under "data".
        intent.putExtra("data", new Gson().fromJson(AppServer.server.store().find("tvs", "tvId", "1"), TVBean.class));
        TvPlayActivity activity = Robolectric.buildActivity(TvPlayActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.video);
        String stream = "http://live.newsapp.example/tv/rztv1/index.m3u8";
        assertTrue(AppServer.await(() -> stream.equals(shadowOf(video).getVideoPath())));
        // The stream drops: the player plays the resolved stream again, not the channel's page link.
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertTrue(AppServer.await(() -> stream.equals(shadowOf(video).getVideoPath())));
    }

    @Test
    public void tvActivityListsChannelsAndOpensOnesPage() throws Exception {
        TVActivity tv = Robolectric.buildActivity(TVActivity.class).setup().get();
        View rec = tv.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> AppServer.texts(rec).equals("日照新闻综合频道\n回放\n日照公共频道\n回放\n")));
        ((RecyclerView) rec).getChildAt(1).performClick();
        Intent intent = shadowOf(tv).getNextStartedActivity();
        assertEquals(TvDetailActivity.class.getName(), intent.getComponent().getClassName());
        TvDetailActivity detail = Robolectric.buildActivity(TvDetailActivity.class, intent).setup().get();
        // The detail page's WebView holds the channel's stored link, here the bare value rztv2.
        assertEquals("rztv2", detail.mWeb.getUrl());
    }

    @Test
    public void postedCommentIsListed() throws Exception {
        // Comments go out as user 1, which the last assertion reads back from the stored record.
        AppServer.login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPlayActivity.class);
        intent.putExtra("data", new Gson().fromJson(AppServer.server.store().find("tvs", "tvId", "1"), TVBean.class));
        TvPlayActivity activity = Robolectric.buildActivity(TvPlayActivity.class, intent).setup().get();
        // Tapping fans shows the comment fragment, which loads the channel's two existing
        // comments.
        activity.findViewById(R.id.fans).performClick();
        assertTrue(AppServer.await(() -> activity.fragment.commentBeans.size() == 2));

        ((EditText) activity.fragment.getView().findViewById(R.id.input)).setText("今晚的 港城大讲堂 很精彩");
        activity.fragment.getView().findViewById(R.id.sure).performClick();
        LivePlayLandPortActivityTest.waitForToast("评论成功");
        // The refresh reloads page one in place, newest first, so the new comment comes first.
        assertTrue(AppServer.await(() -> activity.fragment.commentBeans.size() == 3));
        assertEquals("今晚的港城大讲堂很精彩", activity.fragment.commentBeans.get(0).getContent());
        // 海边的晓明 is user 1's nickname in the stub data, attached to the listed comment.
        assertEquals("海边的晓明", activity.fragment.commentBeans.get(0).getAppuser().getNickname());
        JsonArray comments = AppServer.server.store().list("tvComments");
        // In the store the newest comment is the last element of tvComments, while the screen
        // lists it first.
        JsonObject last = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("1", last.get("appuserId").getAsString());
    }
}
