/*
 * Hosts ServiceWeatherFragment in a NearbyActivity through showTab, which waits until both the
 * grid and the weather header have loaded from the AppServer test server. Tests then click grid
 * entries by their visible text and check the activity each one starts. Further tests cover bill
 * payment, which needs a login before the bank activity opens with a post URL carrying the user
 * id. Others cover a below-zero temperature read from the weather date string, a detach/attach
 * followed by a Wi-Fi broadcast that must not grow the grid, and a screen turn during loading that
 * must throw nothing.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import com.ccb.companybank.CCBMainActivity;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.DocActivity;
import cn.selnoza.rzrb.activity.NearbyActivity;
import cn.selnoza.rzrb.activity.PoliticalActivity;
import cn.selnoza.rzrb.activity.ServiceDetailActivity;
import cn.selnoza.rzrb.activity.TraveDetailActivity;
import cn.selnoza.rzrb.activity.TravelActivity;
import cn.selnoza.rzrb.bean.ServiceBean;

/** The services tab with its weather header, its grid's entries, and paying bills through the bank. */
@RunWith(RobolectricTestRunner.class)
public class ServiceWeatherFragmentTest {

    /**
     * host and root are set by showTab and read by open, so every test calls showTab before using
     * either.
     */
    private NearbyActivity host;
    private View root;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** MainActivity's services tab; any BaseActivity hosts it. */
    private void showTab() throws Exception {
        host = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        ServiceWeatherFragment fragment = new ServiceWeatherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // The wait covers both the grid and the weather header, so callers may read either one
        // right after showTab returns.
        assertTrue(AppServer.await(() -> AppServer.texts(root).contains("违章查询")
                && AppServer.texts(root.findViewById(R.id.weather)).contains("北风3-4级")));
    }

    /** The grid's entries by title, as the tab shows them. */
    private Intent open(String title) {
        // If clickText finds no view with that title, nothing is started and
        // getNextStartedActivity returns null.
        clickText(root, title);
        return shadowOf(host).getNextStartedActivity();
    }

    private static boolean clickText(View view, String text) {
        // contentEquals compares the title with the view's CharSequence without turning it into a
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            return row.performClick();
        }
        // The search is depth-first with children in order and stops at the first match, so a
        // later view with the same text is never clicked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void showsWeatherAndOpensEachService() throws Exception {
        showTab();
        String weather = AppServer.texts(root.findViewById(R.id.weather));
        // In the header's joined texts, the current temperature sits directly above the day's high
        // and low range.
        assertTrue(weather, weather.contains("6℃\n9 ~ -1℃") && weather.contains("晴"));
        String grid = AppServer.texts(root.findViewById(R.id.lib_recycler));
        // The grid keeps the order of the server's list, checked here through its first five
        // titles.
        assertTrue(grid, grid.startsWith("问政日照\n社保查询\n公积金\n不动产登记\n生活缴费\n"));

        Intent web = open("社保查询");
        assertEquals(ServiceDetailActivity.class.getName(), web.getComponent().getClassName());
        ServiceDetailActivity page = Robolectric.buildActivity(ServiceDetailActivity.class, web).setup().get();
        assertEquals("社保查询", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        ViewGroup x5 = page.findViewById(R.id.web);
        // The web container holds the WebView as its first child, and its last loaded URL is the
        // service's address.
        assertEquals("http://service.newsapp.example/social/index.html", shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());
        Intent politics = open("问政日照");
        assertEquals(PoliticalActivity.class.getName(), politics.getComponent().getClassName());
        // The ServiceBean travels under "data" and keeps the channelType the server gave that
        // entry.
        assertEquals(8, ((ServiceBean) politics.getSerializableExtra("data")).getChannelType());
        assertEquals(NearbyActivity.class.getName(), open("周边美食").getComponent().getClassName());
        assertEquals(DocActivity.class.getName(), open("文档资料").getComponent().getClassName());
        Intent travel = open("日照旅游");
        assertEquals(TravelActivity.class.getName(), travel.getComponent().getClassName());

        TravelActivity spots = Robolectric.buildActivity(TravelActivity.class, travel).setup().get();
        // clickText also works inside TravelActivity's list, clicking the row that holds the
        // spot's name.
        clickText(spots.findViewById(R.id.rec), "日照海滨国家森林公园");
        Intent spot = shadowOf(spots).getNextStartedActivity();
        assertEquals(TraveDetailActivity.class.getName(), spot.getComponent().getClassName());
        String detail = AppServer.texts(Robolectric.buildActivity(TraveDetailActivity.class, spot).setup().get()
                .findViewById(android.R.id.content));
        assertTrue(detail, detail.contains("山东省日照市东港区北沿海路北首碧海路201号") && detail.contains("￥40"));
    }

    @Test
    public void billPaymentOpensTheBankPageForTheSignedInUser() throws Exception {
        showTab();
        clickText(root, "生活缴费");
        // While logged out, the click only shows a toast and starts nothing.
        assertTrue(AppServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(host).getNextStartedActivity());

        AppServer.login("1");
        clickText(root, "生活缴费");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it. The bank screen starts only some time after the click returns.
        assertTrue(AppServer.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent bank = shadowOf(host).getNextStartedActivity();
        assertEquals(CCBMainActivity.class.getName(), bank.getComponent().getClassName());
        // The post URL ends with USERID set to the logged-in user's id, "1" here.
        assertEquals("http://ccb.newsapp.example/CCBIS/B2CMainPlat_00_ENPAY?MERCHANTID=105473300000001&POSID=000000001"
                + "&BRANCHID=371000000&USERID=1&TYPE=1", bank.getStringExtra("posturl"));
    }

    @Test
    public void showsAFrostyTemperatureWithItsMinusSign() throws Exception {
        // The store's weather answer is edited before showTab, so the first load carries a current
        // reading below zero inside the date text. The fragment must keep its minus sign when
        // taking it out.
        AppServer.server.store().object("weather").getAsJsonArray("results").get(0).getAsJsonObject()
                .getAsJsonArray("weather_data").get(0).getAsJsonObject().addProperty("date", "周四 12月10日 (实时：-3℃)");
        showTab();
        assertEquals("-3℃", ((TextView) root.findViewById(R.id.wendu)).getText().toString());
    }

    /** A tab whose view is built again listens once: a switch to Wi-Fi reloads the grid once, not once per view it had. */
    @Test
    public void wifiSwitchAfterTheViewIsRebuiltListsEachServiceOnce() throws Exception {
        showTab();
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Detaching destroys the fragment's view and attaching builds a new one on the same
        // instance. The fragment has now been through two view creations.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView grid = fragment.getView().findViewById(R.id.lib_recycler);
        assertTrue(AppServer.await(() -> AppServer.texts(grid).contains("社保查询")));
        // rows is the item count once the rebuilt view has loaded, the baseline the broadcast must
        // not exceed.
        int rows = grid.getAdapter().getItemCount();

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow reports an active, connected Wi-Fi network before the change
        // broadcast is sent.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A reload run once per listener would append rows beyond that baseline. assertFalse over
        // await shows the count never grew during the wait, and the equality check then confirms
        // it is unchanged.
        assertFalse(AppServer.await(() -> grid.getAdapter().getItemCount() > rows));
        assertEquals(rows, grid.getAdapter().getItemCount());
    }

    /** The screen turned while the weather loads: its late answer touches no released view and throws on no thread. */
    @Test
    public void weatherAnswerAfterTheScreenIsTurnedIsDropped() throws Exception {
        // thrownAfterTurning returns what was thrown after the turn, so an empty list is the pass
        // condition.
        assertEquals(Collections.emptyList(), AppServer.thrownAfterTurning(NearbyActivity.class, new ServiceWeatherFragment()));
    }
}
