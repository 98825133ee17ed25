package cn.selnoza.rzrb;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.fragment.HomeFragment;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;
import cn.selnoza.rzrb.utils.InfoUtils;
import cn.selnoza.rzrb.utils.SPUtils;
import cn.selnoza.rzrb.utils.SPUtil;
import stubserver.StubServer;

/** Shared test setup: the stub backend on this machine, the waits for its answers, the screen's texts. */
public final class AppServer {
    public static StubServer server;

    /**
     * Starts the server; HttpUtls's requests go to it, plain http (images, weather, the older classes' fixed hosts)
     * through it as a proxy.
     */
    public static StubServer start() throws IOException {
        // A click on a bound view turns butterknife's clicks off until a post on the view runs; a test that ended
        // first would leave them off for the next test in this JVM, where a new app process starts with them on.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Likewise a new process starts with no open screens.
        MyApplication.mActivitys.clear();
        server = StubServer.start();
        System.setProperty("rzrb.server", server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        AsyncHttpUtil.getClient().setProxy("127.0.0.1", server.port());
        return server;
    }

    public static void stop() {
        server.stop();
        System.clearProperty("rzrb.server");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // A new process starts without the older classes' context, which only its Application sets.
        CommonUtil.mContext = null;
    }

    /**
     * The page at this address as a WebView fetches it: plain http, through the proxy setting, with the cookies that
     * the WebViews hold for it; null when not found.
     */
    public static String page(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        if (connection.getResponseCode() == 404) return null;
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Stores the privacy consent for this version, as the first run's "agree" leaves it. */
    public static void consent() {
        SPUtil.put(MyApplication.APP, "sp_version_code", InfoUtils.getVersionCode());
        SPUtil.put(MyApplication.APP, "sp_privacy", true);
    }

    /** Logs in the seed user with this appuserId, as a successful login leaves it. */
    public static User login(String appuserId) {
        User user = new Gson().fromJson(server.store().userView(server.store().user(appuserId)), User.class);
        UserManager.saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (answers come on okhttp threads), at most 5 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Adds the fragment to a new host, then turns the screen as Android does (destroyed without finish, so
     * nothing is cancelled) and waits for the weather to come: what the late answers threw, on any thread.
     */
    public static <T extends FragmentActivity> List<Throwable> thrownAfterTurning(Class<T> host, Fragment fragment)
            throws InterruptedException {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            ActivityController<T> turned = Robolectric.buildActivity(host).setup();
            turned.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            turned.pause().stop().destroy();
            assertTrue("weather", await(() -> SPUtils.getCacheSp().getLong("weather_time", 0) > 0));
            await(() -> !thrown.isEmpty());
            return thrown;
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** The row of Home's recommend feed that shows this text, scrolled to as a user does (the feed loads on at its end). */
    public static View homeRow(MainActivity main, String text) throws InterruptedException {
        View[] row = new View[1];
        boolean found = await(() -> {
            List<Fragment> pages = ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0))
                    .getChildFragmentManager().getFragments();
            RecyclerView feed = pages.isEmpty() ? null : pages.get(0).getView().findViewById(R.id.rec);
            for (int i = 0; feed != null && i < feed.getChildCount(); i++) {
                if (texts(feed.getChildAt(i)).contains(text)) row[0] = feed.getChildAt(i);
            }
            if (row[0] == null && feed != null) feed.scrollBy(0, 400);
            return row[0] != null;
        });
        if (!found) throw new AssertionError("no row " + text);
        return row[0];
    }

    /** The web page of the older MainActivity's selected tab. */
    public static WebView shownTab(cn.selnoza.rzrb.activity.MainActivity main) {
        ViewGroup content = main.findViewById(R.id.realtabcontent);
        WebView shown = null;
        for (int c = 0; c < content.getChildCount(); c++) {
            if (content.getChildAt(c).getVisibility() == View.VISIBLE) shown = (WebView) content.getChildAt(c);
        }
        return shown;
    }

    /** The texts of the shown TextViews under a view, in layout order, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
