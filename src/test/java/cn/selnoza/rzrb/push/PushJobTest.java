/*
 * Follows a push through the app under Robolectric. A JPush-style broadcast built by push() is
 * routed by the manifest to MyReceiver, which stores a NotificationBean and, on the opened action,
 * marks it read and starts InnerWebViewActivity on the article URL. The opened broadcast is sent
 * after the received one, and the test checks that it flips the same stored row to read. The
 * second test starts a StubServer, points the app at it through the rzrb.server system property
 * and builds PushWebActivity straight from an Intent.
 */
package cn.selnoza.rzrb.push;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.InnerWebViewActivity;
import cn.selnoza.rzrb.activity.PushWebActivity;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.dbutil.bean.NotificationBean;
import cn.selnoza.rzrb.dbutil.service.NotificationBeanService;
import cn.selnoza.rzrb.push.MyReceiver;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.SPUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A JPush notification reaches MyReceiver, is kept in the history and opens its article; PushWebActivity shows one. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * Builds the broadcast with the app package as category, the notification id, a title, a fixed
     * alert and a JSON extras string. Only the extras decide the URL that the receiver derives.
     */
    private static Intent push(String action, int id, String title, String extra) {
        Intent intent = new Intent(action);
        intent.addCategory("cn.selnoza.rzrb");
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id);
        // The stored title comes from the alert, not from this title, as the assertion on "市区今晚有雨"
        // shows.
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        intent.putExtra("cn.jpush.android.ALERT", "市区今晚有雨");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        return intent;
    }

    /** Under the manifest's Application, MyApplication, as the push arrives. */
    @Test
    public void pushedNotificationIsKeptAndOpensItsNews() {
        Application app = RuntimeEnvironment.getApplication();
        Intent received = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 41, "日报", "{\"n\":\"123\"}");
        // Checks routing first, so a failure here means that no receiver matched, not that storing
        // failed.
        assertTrue(shadowOf(app).hasReceiverForIntent(received));
        assertTrue(shadowOf(app).getReceiversForIntent(received).get(0) instanceof MyReceiver);

        // sendBroadcast only queues delivery. Idling the main looper runs MyReceiver before the
        // database is read.
        app.sendBroadcast(received);
        ShadowLooper.idleMainLooper();
        // Reads page 1, up to 10 rows, with an empty filter string, so the one received push
        // should be the only row.
        List<NotificationBean> kept = new NotificationBeanService(app).getList("", 1, 10);
        assertEquals(1, kept.size());
        assertEquals("市区今晚有雨", kept.get(0).getTitle());
        // Worked example: the extra {"n":"123"} becomes the relative path
        // /app/news_detail.action?n_id=123. The site prefix is added only when the article is
        // opened.
        assertEquals("/app/news_detail.action?n_id=123", kept.get(0).getUrl());
        // A newly received notification starts unread, with readed equal to 0.
        assertEquals(0, kept.get(0).getReaded());

        // Sends the same id 41 and extras with the opened action. The receiver sets readed to 1 on
        // the stored row and starts the article.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, 41, "日报", "{\"n\":\"123\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, new NotificationBeanService(app).getList("", 1, 10).get(0).getReaded());
        // The start is recorded on the application's shadow because the receiver runs with the
        // application as its context.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InnerWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The param extra is CommonUtil.getSite() followed by the stored relative path.
        assertEquals(CommonUtil.getSite() + "/app/news_detail.action?n_id=123", opened.getStringExtra("param"));
        // Building the activity from that same Intent checks that the page really loads param into
        // its newsDetailWebView.
        InnerWebViewActivity page = Robolectric.buildActivity(InnerWebViewActivity.class, opened).setup().get();
        assertEquals(opened.getStringExtra("param"), ((android.webkit.WebView) page.findViewById(R.id.newsDetailWebView)).getUrl());
    }

    @Test
    public void pushWebShowsThePushedArticle() throws Exception {
        // The server's URL goes into the rzrb.server property; the finally block clears it so
        // later tests do not inherit it.
        StubServer server = StubServer.start();
        System.setProperty("rzrb.server", server.url());
        try {
            // Both preferences are seeded before setup(), so they are in place when the activity
            // starts.
            SPUtil.put(MyApplication.APP, "sp_version_code", InfoUtils.getVersionCode());
            SPUtil.put(MyApplication.APP, "sp_privacy", true);
            NewsBean news = new NewsBean();
            news.setContentId(123);
            news.setTitle("市区今晚有雨");
            // The web view is expected to load exactly this link URL.
            news.setLinkUrl("http://news.example/content/123.html");
            // As the screen reads it: the article under "data", whether it can be listened to under "extra".
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushWebActivity.class);
            intent.putExtra("data", news);
            // With extra set to true, the test expects the menu view to be visible.
            intent.putExtra("extra", true);
            PushWebActivity page = Robolectric.buildActivity(PushWebActivity.class, intent).setup().get();
            // Runs the work that was posted during setup before any view is read.
            ShadowLooper.idleMainLooper();
            assertEquals("新闻详情", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
            assertEquals(news.getLinkUrl(), ((WebView) page.findViewById(R.id.web)).getUrl());
            assertEquals(View.VISIBLE, page.findViewById(R.id.menu).getVisibility());
        } finally {
            // The server is stopped and the property cleared even when an assertion fails.
            server.stop();
            System.clearProperty("rzrb.server");
        }
    }
}
