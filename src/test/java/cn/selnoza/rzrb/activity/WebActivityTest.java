/*
 * Opens the article screens with the intents a feed row would send, against the stub store that
 * NewsTestBase provides, and checks what each screen sends back to it: read records, click, like,
 * share and collect counts, comments and comment likes. Most tests log in user 1 before opening,
 * since the stored records are checked for that user. The feed test starts MainActivity and clicks
 * rows of Home's recommend list, checking each started intent's target screen and NewsBean title.
 * The tall screen qualifiers let enough feed rows be laid out for the row lookup, which only
 * searches children already on screen.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.Serializable;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.fragment.HomeFragment;

/** The article screens as a feed row opens them, against the stub server. AdActivity is
 *  opened from the newspaper list in NewsColumnJobsTest.readTheNewspaper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WebActivityTest extends NewsTestBase {

    /** As a feed row opens an outType 1 article: startActivityWithData(bean, true, WebActivity.class). */
    private WebActivity open(String contentId) {
        // The "extra" flag set to true matches how a feed row opens an outType 1 article.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("data", news(contentId, "1")).putExtra("extra", true);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private <T extends android.app.Activity> T start(Class<T> cls, Serializable data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", data);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private String lastRead() {
        // Takes the read record at index 0, which the tests treat as the most recent read.
        return store.list("readRecords").get(0).getAsJsonObject().get("contentId").getAsString();
    }

    /**
     * Returns the store's news record itself, so counts read after a request show the server's
     * update.
     */
    private JsonObject row(String contentId) {
        return store.find("news", "contentId", contentId);
    }

    @Test
    public void readsByOutTypeAndOpensRelated() throws Exception {
        AppServer.login("1");
        // Opening the article must add exactly one to this count.
        int clicks = row("102").get("clickCount").getAsInt();
        WebActivity web = open("102");
        await("read", () -> "102".equals(lastRead()));
        assertEquals(clicks + 1, row("102").get("clickCount").getAsInt());
        pageLoaded(web, R.id.web);
        ViewPager related = web.findViewById(R.id.recRelation);
        // Waiting for laid-out children as well as three adapter items means getChildAt(0) below
        // has a page to click.
        await("related", () -> related.getAdapter().getCount() == 3 && related.getChildCount() > 0);
        related.getChildAt(0).performClick();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The first related item is content 101, opened in another WebActivity.
        assertEquals(101, ((NewsBean) next.getSerializableExtra("data")).getContentId());

        WebVoteActivity vote = start(WebVoteActivity.class, news("104", "1"));
        assertEquals("投票", ((TextView) vote.findViewById(R.id.title_name)).getText().toString());
        await("vote read", () -> "104".equals(lastRead()));

        String link = "http://cp.newsapp.example:8082/portal/static/special/2.html";
        // The link string is passed as the "data" extra itself, since String is Serializable.
        WebIntrodutionActivity page = start(WebIntrodutionActivity.class, link);
        // The WebView checked is the first child inside the R.id.web container.
        android.webkit.WebView inner = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.web)).getChildAt(0);
        assertEquals(link, shadowOf(inner).getLastLoadedUrl());
    }

    @Test
    public void listsPostsAndLikesComments() throws Exception {
        AppServer.login("1");
        WebActivity web = open("101");
        pageLoaded(web, R.id.web);
        RecyclerView rec = web.findViewById(R.id.rec);
        await("comments", () -> rec.getAdapter().getItemCount() == 2 && rec.getChildCount() == 2);
        assertTrue(AppServer.texts(rec).contains("安全生产无小事，点赞！"));

        rec.getChildAt(0).findViewById(R.id.like).performClick();
        // Comment 3 starts with 3 likes, so one tap makes 4 in the store and then on screen.
        await("liked", () -> store.find("comments", "commentId", "3").get("likeNum").getAsInt() == 4);
        await("like shown", () -> "4".contentEquals(((TextView) rec.getChildAt(0).findViewById(R.id.like)).getText()));

        // onViewClicked is called directly; with empty input it only shows 请输入评论内容 and the store
        // keeps its 3 comments.
        web.onViewClicked(web.findViewById(R.id.sure));
        await("refused", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, store.list("comments").size());
        ((EditText) web.findViewById(R.id.input)).setText("会议部署很及时");
        web.onViewClicked(web.findViewById(R.id.sure));
        await("posted", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // In this store the newest comment is at index 0.
        JsonObject posted = store.list("comments").get(0).getAsJsonObject();
        assertEquals("会议部署很及时", posted.get("content").getAsString());
        assertEquals("1", posted.get("appuserId").getAsString());
        await("shown", () -> AppServer.texts(rec).contains("会议部署很及时"));
    }

    @Test
    public void likesCollectsAndShares() throws Exception {
        AppServer.login("1");
        // Both counts are read before opening, since the screen starts from these values.
        int likes = row("102").get("likeCount").getAsInt();
        int shares = row("102").get("shareCount").getAsInt();
        WebActivity web = open("102");
        TextView likeNum = web.findViewById(R.id.tv_num);
        View collect = web.findViewById(R.id.collect);
        await("state", () -> likeNum.getText().toString().trim().equals(String.valueOf(likes)));
        // The article starts uncollected for user 1; one tap must both mark it in the store and
        // select the button.
        assertTrue(!collect.isSelected());

        collect.performClick();
        await("collected", () -> collect.isSelected());
        assertTrue(store.marked("1", "collect", "102"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        web.findViewById(R.id.agree).performClick();
        // One agree tap shows the stored like count plus one.
        await("liked", () -> likeNum.getText().toString().trim().equals(String.valueOf(likes + 1)));

        web.findViewById(R.id.share).performClick();
        await("shared", () -> row("102").get("shareCount").getAsInt() == shares + 1);
    }

    @Test
    public void listenBarShowsTheTitle() throws Exception {
        MainActivity main = startMain();
        // Overlays are allowed so the listen bar can be added as a window.
        ShadowSettings.setCanDrawOverlays(true);
        // as on a device, MainActivity's setDataSource("") fails with an IOException, which it catches
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no audio source"));
        WebActivity web = open("101");
        web.findViewById(R.id.menu).performClick();
        // The shadow window manager lists the views added as windows; the listen bar is the one
        // whose play_title shows the article title.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        await("listen bar", () -> windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.play_title) != null
                && "我市召开冬季安全生产工作会议".contentEquals(((TextView) v.findViewById(R.id.play_title)).getText())));
    }

    /** The recommend feed: NewsRecomendFragment routes its rows by outType, NewsAdapter its banner. */
    @Test
    @Config(qualifiers = "w360dp-h2600dp")
    public void feedRowsOpenByOutType() throws Exception {
        AppServer.login("1");
        MainActivity main = startMain();
        // Home is MainActivity's first fragment, and its first child fragment holds the recommend
        // feed.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView feed = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rec);
        // Waiting for the last title to appear ensures every row in the table below is laid out.
        await("rows", () -> AppServer.texts(feed).contains("2020年度十佳文明社区评选"));
        // Each pair is a row title and the screen its outType should open.
        Object[][] rows = {{"我市召开冬季安全生产工作会议", WebActivity.class}, {"2020年度“日照好人”网络投票开始啦", WebVoteActivity.class},
                {"冬季家电以旧换新补贴活动开启", WebVoteActivity.class}, {"2020年度十佳文明社区评选", VoteActivity.class}};
        for (Object[] row : rows) {
            row(feed, (String) row[0]).performClick();
            opened(main, (Class<?>) row[1], (String) row[0]);
        }
        String top = "日照港前三季度货物吞吐量同比增长6.8%";
        ViewGroup banner = row(feed, top).findViewById(R.id.auto);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        opened(main, WebActivity.class, top);
    }

    /**
     * Only children already laid out are searched, which is why the tall screen qualifiers are
     * set.
     */
    private static View row(RecyclerView feed, String text) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (AppServer.texts(feed.getChildAt(i)).contains(text)) return feed.getChildAt(i);
        }
        // fail throws, so the return below is never reached; the message lists every row's text.
        fail("no row " + text + " in " + AppServer.texts(feed));
        return null;
    }

    private static void opened(android.app.Activity from, Class<?> screen, String title) {
        // Takes the queued intent, so each row click is checked against its own started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(title, ((NewsBean) next.getSerializableExtra("data")).getTitle());
    }

    /** As FollowerNewsFragment opens a followed user's outType 1 post: startActivityWithData(bean, FollowerWebActivity.class). */
    @Test
    public void readsAFollowedUsersPost() throws Exception {
        AppServer.login("1");
        NewsBean post = news("701", "1");
        FollowerWebActivity web = start(FollowerWebActivity.class, post);
        // The title bar shows the post author's nickname 老王看日照.
        assertEquals("老王看日照", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        await("read", () -> "701".equals(lastRead()));
        TextView focus = web.findViewById(R.id.focus);
        // User 1 follows this author in the stub data, so the button reads 已关注 once loaded.
        await("followed", () -> "已关注".contentEquals(focus.getText()));
        android.webkit.WebView inner = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.web)).getChildAt(0);
        assertEquals(post.getLinkUrl(), shadowOf(inner).getLastLoadedUrl());
    }
}
