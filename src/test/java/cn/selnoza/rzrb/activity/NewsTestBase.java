package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MainActivity;
import cn.selnoza.rzrb.bean.NewsBean;
import stubserver.Store;

/** Stub server and consent for the news jobs; articles as the feeds hand them on; the page-loaded callback. */
public abstract class NewsTestBase {

    protected Store store;

    @Before
    public void startServer() throws Exception {
        store = AppServer.start().store();
        AppServer.consent();
    }

    /** Runs what the test left posted (butterknife re-enables its debounced clicks by a post). */
    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper();
        AppServer.stop();
    }

    /** The article as the server lists it for this user, as a feed row passes it to the article screens. */
    protected NewsBean news(String contentId, String appuserId) {
        return new Gson().fromJson(store.newsView(store.find("news", "contentId", contentId), appuserId), NewsBean.class);
    }

    /** MainActivity as the launcher opens it. Its date check stays in force: it has passed, so MainActivity is
     *  finishing; the tests look at what it built. */
    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The web engine's "page finished" for the X5 stand-in with this id (Robolectric's WebView loads nothing). */
    protected static void pageLoaded(Activity activity, int webId) {
        WebView web = (WebView) ((ViewGroup) activity.findViewById(webId)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
    }

    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        assertTrue(what, AppServer.await(condition));
    }
}
