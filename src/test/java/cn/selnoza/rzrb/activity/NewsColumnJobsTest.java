/*
 * Walks the news screens against AppServer's server: search with history, topics and sub-topics,
 * the leader column with a message, market news, short videos and the newspaper. Each test starts
 * the server and records consent, and builds activities by hand from the intents the previous
 * screen started. shown() lays a screen out on a tall canvas before reading its texts, so the rows
 * exist for waitFor and tapRow. Results are checked twice: on screen, and through the store field,
 * which reads what the screens sent to the server.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.TopicNewsActivity;
import cn.selnoza.rzrb.bean.BossBean;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.PaperBean;
import cn.selnoza.rzrb.bean.SearchType;
import cn.selnoza.rzrb.bean.TopicBean;
import stubserver.Store;

/** Search, topics, leader column, market info, short videos, the newspaper. */
@RunWith(RobolectricTestRunner.class)
public class NewsColumnJobsTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // start() returns the server; its store is read directly to check what the screens posted.
        store = AppServer.start().store();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        // Runs what is still posted on the main looper before the server stops, so queued work
        // does not run after the test ends.
        ShadowLooper.idleMainLooper();
        AppServer.stop();
    }

    private static <A extends Activity> A start(Class<A> cls, Serializable data) {
        Intent intent = new Intent();
        // Null data leaves the intent without extras, for screens that open without a parameter;
        // setup() drives create through resume.
        if (data != null) intent.putExtra("data", data);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen laid out tall enough to hold every row, then its visible texts. */
    private static String shown(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        // Exact 720 by 6000 pixel specs force a layout with room for every row. A RecyclerView
        // that has never been laid out holds no child views, so texts() would miss its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return AppServer.texts(root);
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        // On failure the message carries the whole screen text, laid out again.
        assertTrue("not shown: " + text + " in\n" + shown(activity), AppServer.await(() -> shown(activity).contains(text)));
    }

    /** Taps the row (a direct child of the list) that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        // Only rows attached as children are searched; the first match is clicked and the method
        // returns, and no match throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppServer.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the view under parent whose own text is the text. */
    private static void tapText(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Matches the view's full text against the label plus the newline texts() appends, so
            // a view that only contains the label does not count.
            if (AppServer.texts(child).equals(text + "\n")) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void waitForToast(String text) throws InterruptedException {
        assertTrue("no toast " + text, AppServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private static <T> T next(Activity from, Class<?> cls) {
        // Consumes the next started intent, fails unless it targets cls, and returns its "data"
        // extra cast to the caller's T. A wrong T surfaces as a ClassCastException where the value
        // is used.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked") T data = (T) intent.getSerializableExtra("data");
        return data;
    }

    @Test
    public void searchKeepsHistoryFindsNewsAndOpensIt() throws Exception {
        AppServer.login("1");
        // Search type 1 labelled as news search; the screen shows the user's history on opening.
        SearchActivity search = start(SearchActivity.class, new SearchType("新闻搜索", 1));
        waitFor(search, "万平口");
        String page = shown(search);
        // The two history entries must appear in this order on the screen.
        assertTrue(page.indexOf("万平口") < page.indexOf("供暖"));
        assertTrue(page.contains("关于调整部分公交线路的通告"));

        search.findViewById(R.id.go).performClick();
        waitForToast("请输入关键词");
        // An empty keyword gives the toast and starts no screen.
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.search)).setText(" 公交 ");
        search.findViewById(R.id.go).performClick();
        // The result screen is built from the data the search screen passed.
        SearchResultActivity result = start(SearchResultActivity.class, next(search, SearchResultActivity.class));
        waitFor(result, "日照至青岛城际公交开通首月客流突破十万人次");
        assertTrue(shown(result).contains("关于调整部分公交线路的通告"));
        // The keyword was typed with spaces around it; the stored record holds it trimmed. Index 2
        // means two records already existed.
        assertEquals("公交", store.list("searchRecords").get(2).getAsJsonObject().get("title").getAsString());
        tapRow(result.findViewById(R.id.rec), "关于调整部分公交线路的通告");
        // The tapped row passes its article, with content id 501, to WebActivity.
        assertEquals(501, this.<NewsBean>next(result, WebActivity.class).getContentId());

        search.findViewById(R.id.clear).performClick();
        waitForToast("历史记录已清空");
        assertFalse(shown(search).contains("万平口"));
        // Clearing empties both the screen and the server's records.
        assertEquals(0, store.list("searchRecords").size());
    }

    @Test
    public void topicsListTheirNewsAndSubTopics() throws Exception {
        NewsTopicActivity topics = start(NewsTopicActivity.class, null);
        waitFor(topics, "日照绿茶");
        assertTrue(shown(topics).contains("冬游日照"));
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        // Taps the more button inside the row of the topic whose text matches, which starts the
        // topic news list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppServer.texts(list.getChildAt(i)).contains("冬游日照")) {
                list.getChildAt(i).findViewById(R.id.info_more).performClick();
            }
        }
        TopicBean topic = next(topics, TopicNewsListActivity.class);
        TopicNewsListActivity news = start(TopicNewsListActivity.class, topic);
        waitFor(news, "岚山渔港迎来丰收季");
        assertTrue(shown(news).contains("冬游日照"));
        // A sub-topic row in the list opens TopicNewsActivity rather than an article.
        tapRow(news.findViewById(R.id.rec), "专题｜日照绿茶的前世今生");
        TopicNewsActivity sub = start(TopicNewsActivity.class, next(news, TopicNewsActivity.class));
        waitFor(sub, "绿茶产业带动两万茶农增收");
        assertTrue(shown(sub).contains("日照绿茶文化节周末开幕"));
        // The sub-topic page lists its own news only, not the parent topic's.
        assertFalse(shown(sub).contains("岚山渔港"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void leaderColumnByYearAndLeavingAMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The leader column row on the home screen; its first entry opens the column detail.
        AppServer.homeRow(main, "市委书记专栏").findViewById(R.id.boss_1).performClick();
        BossDetailActivity boss = Robolectric.buildActivity(BossDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // On a phone's screen its articles show as it opens, before any year is tapped.
        RecyclerView articles = boss.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> articles.getHeight() > 0 && articles.getChildCount() > 0));
        waitFor(boss, "个人简历");
        // The first year tag (2020) is selected once the years arrive, and the list holds that year's articles.
        assertTrue(AppServer.await(() -> shown(boss).contains("周启明调研港口转型升级工作")
                && !shown(boss).contains("周启明到乡村振兴联系点调研")));
        assertTrue(shown(boss).contains("市委书记专栏"));
        // Tapping another year tag swaps the list to that year's articles.
        tapText(boss.findViewById(R.id.flow), "2019");
        assertTrue(AppServer.await(() -> !shown(boss).contains("周启明调研港口转型升级工作")
                && shown(boss).contains("周启明到乡村振兴联系点调研")));

        boss.findViewById(R.id.btn).performClick();
        BossBean column = next(boss, BossMarkActivity.class);
        // Login comes only here, so the column screens above are shown logged out.
        AppServer.login("1");
        BossMarkActivity mark = start(BossMarkActivity.class, column);
        mark.findViewById(R.id.send).performClick();
        // Sending with an empty title stops at this toast.
        waitForToast("请输入标题");

        ViewGroup picker = mark.findViewById(R.id.picker);
        // The picker's last child starts FileMutiSelectActivity for a result.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(mark).getNextStartedActivityForResult();
        assertEquals(FileMutiSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(mark.getCacheDir(), "road.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes 512 zero bytes, so the picked file exists with a non-zero length.
            out.write(new byte[512]);
        }
        FileBean file = new FileBean(FileBean.Type.IMAGE, photo.getPath(), photo.length(), photo.getName());
        // Returns result code 200 with the FileBean under "data", as the picker screen would.
        shadowOf(mark).receiveResult(pick.intent, 200, new Intent().putExtra("data", file));

        ((EditText) mark.findViewById(R.id.input_title)).setText("建议增设公交站点");
        ((EditText) mark.findViewById(R.id.input_content)).setText("海曲东路中段居民多，建议增设一处公交站。");
        ((EditText) mark.findViewById(R.id.name)).setText("王先生");
        ((EditText) mark.findViewById(R.id.number)).setText("13863300001");
        mark.findViewById(R.id.send).performClick();
        waitForToast("留言成功，请等待回复");
        // A successful send finishes the message screen.
        assertTrue(mark.isFinishing());
        JsonObject message = store.list("leaderMessages").get(0).getAsJsonObject();
        // The message is checked as the store holds it: the column id, the user logged in above,
        // the title and the name.
        assertEquals("11", message.get("specialId").getAsString());
        assertEquals("1", message.get("appuserId").getAsString());
        assertEquals("建议增设公交站点", message.get("title").getAsString());
        assertEquals("王先生", message.get("name").getAsString());
        JsonArray files = message.getAsJsonArray("files");
        // Only the file name is sent, not its path.
        assertEquals("road.jpg", files.get(0).getAsString());
    }

    @Test
    public void marketInfoShowsItsChannelAndNews() throws Exception {
        // Opens with no data; the screen loads its own channel.
        NewsListActivity market = start(NewsListActivity.class, null);
        waitFor(market, "菜篮子、米袋子、海鲜价格每日播报");
        String page = shown(market);
        assertTrue(page.contains("海鲜市场迎来梭子蟹上市高峰"));
        assertTrue(page.contains("菜篮子价格平稳 蔬菜供应充足"));
        tapRow(market.findViewById(R.id.rec), "粮油价格保持平稳");
        // The tapped row passes its article, with content id 7303, to WebActivity.
        assertEquals(7303, this.<NewsBean>next(market, WebActivity.class).getContentId());
    }

    @Test
    public void shortVideosAndTheirRelatedVideos() throws Exception {
        VideoNewsListActivity videos = start(VideoNewsListActivity.class, null);
        waitFor(videos, "渔家宴里的鲅鱼水饺");
        assertTrue(shown(videos).contains("60秒看日出先照的海岸线"));

        // The article is built as the server lists it, with an empty user id, since this test
        // never logs in.
        NewsBean sunrise = new Gson().fromJson(store.newsView(store.find("columnNews", "contentId", "7401"), ""),
                NewsBean.class);
        WebVideoActivity play = start(WebVideoActivity.class, sunrise);
        waitFor(play, "灯塔广场的冬日黄昏");
        RecyclerView related = play.findViewById(R.id.recRelation);
        // Exactly two related videos are listed.
        assertEquals(2, related.getAdapter().getItemCount());
        assertTrue(shown(play).contains("60秒看日出先照的海岸线"));
        tapRow(related, "渔家宴里的鲅鱼水饺");
        assertEquals(7403, this.<NewsBean>next(play, WebVideoActivity.class).getContentId());
        // Opening a related video starts a new WebVideoActivity and finishes this one.
        assertTrue(play.isFinishing());
    }

    /** The screen turned while the short videos load: the old screen's late answer is dropped, the new one lists them. */
    @Test
    public void shortVideosLoadAfterTheScreenIsTurned() throws Exception {
        // One screen goes through its whole lifecycle to destroy before its load can be handled;
        // the next screen must still list the videos.
        Robolectric.buildActivity(VideoNewsListActivity.class).create().start().resume().pause().stop().destroy();
        VideoNewsListActivity videos = start(VideoNewsListActivity.class, null);
        waitFor(videos, "渔家宴里的鲅鱼水饺");
    }

    @Test
    public void readTheNewspaper() throws Exception {
        ReadRizhaoActivity read = start(ReadRizhaoActivity.class, null);
        RecyclerView list = read.findViewById(R.id.rec);
        // Waits on the activity's data list rather than the screen, since rows are only laid out
        // by shown().
        assertTrue(AppServer.await(() -> read.getDatalist().size() == 5));
        // Lays the list out so its rows exist as children to tap.
        shown(read);
        list.getChildAt(1).performClick();
        // The second row opens AdActivity with its paper, whose link is checked below.
        PaperBean paper = next(read, AdActivity.class);
        assertEquals("http://epaper.newsapp.example/hhck/20201130.html", paper.getLinkUrl());
        AdActivity ad = start(AdActivity.class, paper);
        assertTrue(shown(ad).contains("详情"));
        // The page's WebView is the first child of the web container.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) ad.findViewById(R.id.web)).getChildAt(0);
        assertEquals(paper.getLinkUrl(), shadowOf(web).getLastLoadedUrl());
    }
}
