/*
 * Exercises the portal flavour of the app under RzrbApplication: the start flow through guide, ad
 * countdown and main screen, the five main tabs, the user centre, articles with favourites and
 * comments, category picking and dragging, plug-ins, settings, reports with a picture, push
 * history, profile edits, the picture browser and third-party logins. Before each test AppServer
 * is started and the app site is saved in preferences, and after it the server is stopped. Screens
 * are built with Robolectric from the intents that earlier screens started. Asynchronous HTTP
 * answers are waited for with AppServer.await. Results are checked on screen, in preferences and
 * in the lists of AppServer.server.store().
 */
package cn.selnoza.rzrb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;
import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.RzrbApplication;
import cn.selnoza.rzrb.data.SystemPreferenceService;
import cn.selnoza.rzrb.fragment.FragmentPlugin;
import cn.selnoza.rzrb.model.NewsItem;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.JavaScriptImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older portal version (StartActivity world, /app/NAME.action) under its own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RzrbApplication.class)
public class PortalJobsTest {

    /**
     * Preferences of the test application, made fresh in setUp; tests seed them (first-run flag,
     * categories) and read back what the screens saved.
     */
    private SystemPreferenceService prefs;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // The site is the host the login posts to, so its session cookie goes with every call; the proxy takes it
        // to the server.
        prefs = new SystemPreferenceService(RuntimeEnvironment.getApplication());
        prefs.saveAppSite("http://app.portal.example");
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** Logs in on the login screen the intent starts (the user centre's), with the seed user's phone and password. */
    private static void login(Intent intent, String phone) throws Exception {
        // Building from the caller's intent lets a test log in on the very intent MainActivity
        // started for result and later return that result.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.c_phone_login)).setText(phone);
        ((EditText) login.findViewById(R.id.c_password_login)).setText("123456");
        // The helper uses one password for every phone; the click sends the login request
        // asynchronously.
        login.findViewById(R.id.btnLogin_login).performClick();
        // A finishing screen is taken as a successful login; if it does not finish within await's
        // wait, the test fails here.
        assertTrue(AppServer.await(login::isFinishing));
    }

    private static void login(String phone) throws Exception {
        // When there is no caller intent, a new one to UserLoginActivity is built with a title
        // extra.
        login(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("title", "用户登录"), phone);
    }

    /** The view of the user centre that shows this text. */
    private static View item(MainActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case,
        // and the search covers only the views under rightMenu.
        main.findViewById(R.id.rightMenu).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is returned; with no match, get(0) throws and the test fails.
        return found.get(0);
    }

    private static JsonObject last(String list) {
        // Reads the named list from the server's store; an empty list makes get(-1) throw.
        com.google.gson.JsonArray rows = AppServer.server.store().list(list);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    @Test
    public void firstStartShowsGuideThenAdThenMain() throws Exception {
        // There is no saveFirstRun(false) here, so this is a first start and the guide is shown.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager guide = start.findViewById(R.id.tipViewPager);
        assertEquals(2, guide.getAdapter().getCount());
        // The start screen fetches categories in the background and saves them under channel 1 of
        // the preferences.
        assertTrue(AppServer.await(() -> prefs.getCategoryString(1).contains("日照港")));

        guide.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // After moving to the second page and letting the pager lay out, the last child holds the
        // guide's button.
        guide.getChildAt(guide.getChildCount() - 1).findViewById(R.id.tipButton).performClick();
        TextView skip = start.findViewById(R.id.jumpAdsView);
        // Leaving the guide shows the ad, whose skip label starts its countdown at 3.
        assertTrue(AppServer.await(() -> "跳过 3".contentEquals(skip.getText())));
        // Advances the looper's clock by five seconds, past the countdown, so the timed start of
        // the main screen runs.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        // A second start would show up here; null proves the main screen was opened once.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void failedAdRequestOpensMainOnce() throws Exception {
        // Skips the guide, so the start screen goes to the ad request.
        prefs.saveFirstRun(false);
        // With the server down, the ad request fails.
        AppServer.server.stop();
        // No retries and no pause between them, so the failure arrives within await's wait.
        AsyncHttpUtil.getClient().setMaxRetriesAndTimeout(0, 0);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(AppServer.await(start::isFinishing));
        // Puts loopj's default retry count and pause back on the client AsyncHttpUtil returns, so
        // requests made after this one get the defaults again.
        AsyncHttpUtil.getClient().setMaxRetriesAndTimeout(AsyncHttpClient.DEFAULT_MAX_RETRIES, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        // Runs the five seconds an ad countdown would take; a start left pending on a timer would
        // show up in the null check below.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void fiveTabsShowTheirPages() throws Exception {
        prefs.saveFirstRun(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rdg_tabhost);
        // AppServer.texts ends each label with a newline, so all five tabs are pinned in order.
        assertEquals("首页\n日报·晨刊\n朋友圈\n便民\n我的\n", AppServer.texts(tabs));
        String[] pages = {"main_index", "bz_index", "friendpub_index", "plugin_list2", "main_UserInfo"};
        // What each page holds: a channel's bridge call, a paper issue, the newest post, a plug-in's call, the login.
        String[] shows = {"openActivity('.activity.ListViewsActivity','日照新闻@@1')\">日照新闻<", ">日报 2020年11月30日<",
                "<h1>朋友圈</h1><p><a href=\"http://cp.newsapp.example:8082/portal/static/forum/701.html\">",
                "openActivity('.activity.BaoLiaoActivity','')\">我要爆料<", "openActivity('.activity.UserLoginActivity','')\">点击登陆<"};
        // i runs from 1 to 5, and i % 5 gives 1, 2, 3, 4, 0, so the first tab is clicked last,
        // after another tab has been selected; pages and shows are indexed the same way.
        for (int i = 1; i <= pages.length; i++) {
            tabs.getChildAt(i % pages.length).performClick();
            // Flushes the main looper so the tab switch has taken effect before the shown WebView
            // is read.
            ShadowLooper.idleMainLooper();
            // AppServer.shownTab gives the WebView of the visible tab page, and its URL is that
            // tab's page action.
            String url = AppServer.shownTab(main).getUrl();
            assertEquals("http://portal.example/site/app/" + pages[i % pages.length] + ".action", url);
            String page = AppServer.page(url);
            // The page is also the failure message, so a miss shows what was served.
            assertTrue(page, page.contains(shows[i % pages.length]));
        }
    }

    /** Makes the bridge call of the page's link with this text on the WebView's script interface, as its script does. */
    private static void tap(WebView web, String text) throws Exception {
        String page = AppServer.page(web.getUrl());
        // For the home page's first channel, the match gives group 1 as
        // .activity.ListViewsActivity and group 2 as the channel title followed by @@1. The text
        // goes into the pattern unescaped, so it must hold no regex metacharacters.
        Matcher call = Pattern.compile("openActivity\\('([^']*)','([^']*)'\\)\">" + text + "<").matcher(page);
        assertTrue(page, call.find());
        ((JavaScriptImpl) shadowOf(web).getJavascriptInterface("JavaScriptImpl")).openActivity(call.group(1), call.group(2));
    }

    @Test
    public void userCentreLogsInAndOut() throws Exception {
        prefs.saveFirstRun(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right drawer button opens the user centre, whose name field shows the logged-out
        // label.
        main.findViewById(R.id.drawerRightBtn).performClick();
        TextView name = main.findViewById(R.id.txt_customerName);
        assertEquals("点击登陆", name.getText().toString());
        name.performClick();
        // The login screen is started for result, and its intent is reused both to build that
        // screen and to return the result.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        login(toLogin, "13863300001");
        // The result comes back as cancelled and the name still changes to the logged-in
        // customer's, so the refresh does not wait for RESULT_OK.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertEquals("海边的晓明", name.getText().toString());

        main.findViewById(R.id.slidemenu_item_setting).performClick();
        // For the settings and profile entries, only the class of the started activity is checked.
        assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layout_customerMod).performClick();
        assertEquals(UserModActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        item(main, "退出登录").performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The label is awaited because logout completes asynchronously; after it, AsyncHttpUtil
        // reports no login.
        assertTrue(AppServer.await(() -> "点击登陆".contentEquals(name.getText())));
        assertFalse(AsyncHttpUtil.hasLogin());
    }

    @Test
    public void articleSavesFavouriteAndCommentListedInTheUserCentre() throws Exception {
        prefs.saveFirstRun(false);
        // Logs in with the second seed phone, so the favourite and the comment are stored under
        // that customer's nickname.
        login("13863300002");
        // The store's Gson record for article 7001 is turned into org.json through its string
        // form, since NewsItem takes an org.json JSONObject.
        NewsItem item = new NewsItem(new org.json.JSONObject(AppServer.server.store().find("portalNews", "id", "7001").toString()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerWebViewActivity.class).putExtra("item", item);
        InnerWebViewActivity page = Robolectric.buildActivity(InnerWebViewActivity.class, intent).setup().get();
        TextView count = page.findViewById(R.id.commentNumTextView);
        // The seeded article has one comment before this test adds another.
        assertTrue(AppServer.await(() -> "1".contentEquals(count.getText())));

        // A tap counts once the favourite status has answered and set the icon.
        ImageView favorite = page.findViewById(R.id.favoriteImageView);
        assertTrue(AppServer.await(() -> favorite.getDrawable() != null));
        favorite.performClick();
        // The favourite is stored with the logged-in customer's nickname, and exactly one such row
        // must appear.
        assertTrue(AppServer.await(() -> AppServer.server.store().where("portalFavorites", "nick", "李海燕").size() == 1));

        page.findViewById(R.id.commentImageView).performClick();
        ((EditText) page.findViewById(R.id.commentEditText)).setText("港口越来越繁忙");
        page.findViewById(R.id.commentSubmitBtn).performClick();
        // last reads the newest row of portalComments, which must hold the text just submitted.
        assertTrue(AppServer.await(() -> "港口越来越繁忙".equals(last("portalComments").get("content").getAsString())));
        assertEquals("李海燕", last("portalComments").get("nick").getAsString());
        page.findViewById(R.id.commentsShowImageView).performClick();
        // The comments button opens another InnerWebViewActivity, built from the intent it
        // started.
        InnerWebViewActivity comments = Robolectric.buildActivity(InnerWebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        String shown = AppServer.page(((WebView) comments.findViewById(R.id.newsDetailWebView)).getUrl());
        // The new comment must appear before the seeded one, so comments are listed newest first.
        assertTrue(shown, shown.contains("港口越来越繁忙") && shown.indexOf("港口越来越繁忙") < shown.indexOf("港口发展越来越好"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The favourite and comment entries of the user centre each open a ListViewActivity that
        // must list the article.
        for (int id : new int[]{R.id.slidemenu_item_favorite, R.id.slidemenu_item_comment}) {
            main.findViewById(id).performClick();
            ListViewActivity list = Robolectric.buildActivity(ListViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertTrue(AppServer.await(() -> AppServer.texts(list.getWindow().getDecorView()).contains("日照港集装箱吞吐量再创新高")));
        }
    }

    @Test
    public void pickedCategoriesAreKeptForTheNextStart() {
        // Each entry has four @@-ended fields, and the fourth is the selection flag: entry 7
        // starts at 0 and must be saved as 1 after the click, while entry 1 stays as it was.
        prefs.saveCategory(1, 2, "1@@头条@@1@@1@@,7@@体育@@1@@0@@".split(","));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategorySelectActivity.class).putExtra("channelId", 1);
        CategorySelectActivity select = Robolectric.buildActivity(CategorySelectActivity.class, intent).setup().get();
        GridView grid = select.findViewById(R.id.categoryGridView);
        // populateItems makes Robolectric create the grid's item views, so getChildAt(1) returns
        // the second entry.
        shadowOf(grid).populateItems();
        // Clicks position 1, the second entry, which toggles its checkbox.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(((CheckBox) grid.getChildAt(1).findViewById(R.id.cb_category)).isChecked());
        // Finishing the screen saves the selection to preferences and sets result code 1.
        select.finish();
        assertEquals("1@@头条@@1@@1@@,7@@体育@@1@@1@@", prefs.getCategoryString(1));
        assertEquals(1, shadowOf(select).getResultCode());
    }

    @Test
    public void pluginGridAndPushSwitch() throws Exception {
        prefs.saveFirstRun(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentPlugin plugins = new FragmentPlugin();
        android.os.Bundle args = new android.os.Bundle();
        // Kind 2 selects the plug-ins shown: the report entry is listed and the other one checked
        // is not.
        args.putInt("ckind", 2);
        plugins.setArguments(args);
        // switchContent puts the fragment into the main screen; its view exists only once it is
        // attached, hence the null check.
        main.switchContent(plugins, false);
        assertTrue(AppServer.await(() -> plugins.getView() != null && AppServer.texts(plugins.getView()).contains("我要爆料")));
        assertFalse(AppServer.texts(plugins.getView()).contains("违章查询"));

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        CheckBox push = set.findViewById(R.id.toggle_push_switch);
        // Push starts enabled, and one click turns it off, saved as 0.
        assertTrue(push.isChecked());
        push.performClick();
        assertEquals(0, new SystemPreferenceService(set).getSwitch());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("title", "用户登录");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.c_phone_login)).setText("13863300001");
        ((EditText) login.findViewById(R.id.c_password_login)).setText("000000");
        // The password goes in the request's body, not in its address.
        ArrayList<String> addresses = new ArrayList<>();
        // The loopj client wraps an Apache DefaultHttpClient, and an interceptor on it sees the
        // request line of each request it sends.
        DefaultHttpClient http = (DefaultHttpClient) AsyncHttpUtil.getClient().getHttpClient();
        HttpRequestInterceptor record = (request, context) -> addresses.add(request.getRequestLine().getUri());
        http.addRequestInterceptor(record);
        login.findViewById(R.id.btnLogin_login).performClick();
        // A refused login shows a dialog with the error text; both the dialog and its text are
        // awaited.
        assertTrue(AppServer.await(() -> ShadowAlertDialog.getLatestDialog() != null
                && AppServer.texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("用户名或密码错误")));
        // Each lambda expression has its own class, so removing by that class takes out this
        // recorder.
        http.removeRequestInterceptorByClass(record.getClass());
        assertFalse(AsyncHttpUtil.hasLogin());
        // The first request is the phone login call, and its URI holds no password; the recorded
        // list serves as the failure message.
        assertTrue(addresses.toString(), addresses.get(0).contains("customer_loginphone") && !addresses.get(0).contains("password"));
    }

    @Test
    public void reportWithPictureIsSentAndListed() throws Exception {
        prefs.saveFirstRun(false);
        login("13863300001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        item(main, "我要爆料").performClick();
        // The user centre starts the report screen for result.
        Intent toReport = shadowOf(main).getNextStartedActivityForResult().intent;
        BaoLiaoActivity report = Robolectric.buildActivity(BaoLiaoActivity.class, toReport).setup().get();
        // A small JPEG in the cache directory is used as the picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lamp.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        report.findViewById(R.id.addImageView).performClick();
        // The add button starts a picker for result, and the picked paths come back under
        // outputList.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));

        ((EditText) report.findViewById(R.id.bl_name)).setText("王晓明");
        ((EditText) report.findViewById(R.id.bl_phone)).setText("13863300001");
        ((EditText) report.findViewById(R.id.bl_content)).setText("北京路井盖缺失");
        // The newest portalReports row must hold the submitted content and a file count of 1.
        report.findViewById(R.id.btnBLSubmit).performClick();
        assertTrue(AppServer.await(() -> "北京路井盖缺失".equals(last("portalReports").get("content").getAsString())));
        assertEquals(1, last("portalReports").get("files").getAsInt());

        // The more button opens the list of the customer's own reports.
        report.findViewById(R.id.navigationBtnMore).performClick();
        ListViewActivity mine = Robolectric.buildActivity(ListViewActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        assertTrue(AppServer.await(() -> AppServer.texts(mine.getWindow().getDecorView()).contains("北京路井盖缺失")));
    }

    @Test
    public void pushHistoryListsTheReceivedNotification() {
        // A JPush notification broadcast addressed to the app's package category, carrying an id,
        // alert text and extras naming article 7001.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory("cn.selnoza.rzrb");
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        push.putExtra("cn.jpush.android.ALERT", "日照港开通新航线");
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"n\":\"7001\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Robolectric delivers the broadcast on the main looper, so the looper is flushed before
        // the history is built.
        ShadowLooper.idleMainLooper();
        PushHistoryActivity history = Robolectric.buildActivity(PushHistoryActivity.class).setup().get();
        String texts = AppServer.texts(history.getWindow().getDecorView());
        assertTrue(texts, texts.contains("日照港开通新航线\n"));
        // The entry is marked as unread.
        assertTrue(texts.contains("未读"));
    }

    @Test
    public void profileEditShowsTheCustomerAndSavesChanges() throws Exception {
        login("13863300002");
        UserModActivity mod = Robolectric.buildActivity(UserModActivity.class).setup().get();
        EditText nick = mod.findViewById(R.id.c_nick_mod);
        // The profile loads from the server asynchronously, so the nickname is awaited.
        assertTrue(AppServer.await(() -> "李海燕".contentEquals(nick.getText())));
        assertEquals("13863300002", ((TextView) mod.findViewById(R.id.txt_phone_mod)).getText().toString());

        nick.setText("海燕");
        ((EditText) mod.findViewById(R.id.c_email_mod)).setText("haiyan@example.com");
        mod.findViewById(R.id.btnmod_mod).performClick();
        assertTrue(AppServer.await(() -> ShadowAlertDialog.getLatestDialog() != null
                && AppServer.texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains("修改成功")));
        // The server's record for user 2 must hold the new nickname and email, and the
        // customerName cookie must hold the new nickname too.
        JsonObject user = AppServer.server.store().find("users", "appuserId", "2");
        assertEquals("海燕", user.get("nickName").getAsString());
        assertEquals("haiyan@example.com", user.get("email").getAsString());
        assertEquals("海燕", AsyncHttpUtil.getCookieValue("customerName"));
    }

    @Test
    public void homePageOpensAChannelsListsAndTheirArticles() throws Exception {
        prefs.saveFirstRun(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(AppServer.shownTab(main), "日照新闻");
        // The bridge call opens ListViewsActivity, built from the intent it started.
        ListViewsActivity lists = Robolectric.buildActivity(ListViewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = lists.getWindow().getDecorView();
        assertTrue(AppServer.await(() -> AppServer.texts(root).contains("日照港集装箱吞吐量再创新高")));
        String texts = AppServer.texts(root);
        // The screen title comes first, then the channel's categories in order; the category left
        // out must not show.
        assertTrue(texts, texts.startsWith("日照新闻\n头条\n本地\n日照港\n国内\n"));
        assertFalse(texts.contains("体育"));
        // Below the headline slides and the ad: the first category's three news.
        android.widget.ListView rows = ((cn.selnoza.rzrb.PullToView.Base.PullToListView) root.findViewById(R.id.newsListView)).getInternalView();
        assertTrue(AppServer.await(() -> rows.getAdapter().getCount() == 2 + 3));

        // Position 2 is the first news row, after the two rows above it; getView builds a fresh
        // view for the click.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 0);
        InnerWebViewActivity article = Robolectric.buildActivity(InnerWebViewActivity.class, shadowOf(lists).getNextStartedActivity()).setup().get();
        String url = ((WebView) article.findViewById(R.id.newsDetailWebView)).getUrl();
        // The article opens on the detail action, with its id passed as n_id.
        assertEquals("http://app.portal.example/app/news_detail.action?n_id=7001", url);
        String page = AppServer.page(url);
        assertTrue(page, page.contains("<h1>日照港集装箱吞吐量再创新高</h1>") && page.contains("<p>今年前11个月，日照港"));
        // The page passes its id, its title and its own URL, among other arguments, to the app
        // through JavaScriptImpl.webControl.
        assertTrue(page, page.contains("JavaScriptImpl.webControl(7001,1,1,1,1,1,1,'日照港集装箱吞吐量再创新高','','" + url + "')"));
        // An unknown id yields no page, so AppServer.page returns null.
        assertNull(AppServer.page("http://app.portal.example/app/news_detail.action?n_id=9999"));
    }

    @Test
    public void userPagesShowTheLoggedInCustomer() throws Exception {
        prefs.saveFirstRun(false);
        login("13863300001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rdg_tabhost)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        WebView mine = AppServer.shownTab(main);
        // The page shows the logged-in customer's nickname and phone.
        assertTrue(AppServer.page(mine.getUrl()).contains("<p>海边的晓明</p><p>13863300001</p>"));
        // The invite link's bridge call opens CommonWebViewActivity, whose page must show the
        // invite code.
        tap(mine, "邀请好友");
        CommonWebViewActivity invite = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String page = AppServer.page(((WebView) invite.findViewById(R.id.newsDetailWebView)).getUrl());
        assertTrue(page, page.contains("我的邀请码：RZ8K2M"));
    }

    @Test
    public void webPageScriptOpensThePictureBrowser() throws Exception {
        // The site saved in setUp is the base of the about page's URL.
        String url = prefs.getAppSite() + "/aboutus_a.htm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("param", "关于我们@@" + url + "@@@@1");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.navigationTitle)).getText().toString());
        WebView web = page.findViewById(R.id.newsDetailWebView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        JavaScriptImpl script = (JavaScriptImpl) shadowOf(web).getJavascriptInterface("JavaScriptImpl");
        // Passes two image paths joined by a semicolon, and index 1; the tip shows a 1-based
        // position and the count, so index 1 of 2 reads (2/2) in front of the title.
        script.openPictureBrowser("港口夜景", url, "/upload/news/7001.jpg;/upload/news/7002.jpg", 1);
        Intent next = shadowOf(page).getNextStartedActivity();
        PictureBrowserActivity browser = Robolectric.buildActivity(PictureBrowserActivity.class, next).setup().get();
        assertEquals("(2/2)港口夜景", ((TextView) browser.findViewById(R.id.pictureBrowserTip)).getText().toString());
    }

    @Test
    public void draggedCategoryOrderIsKeptForTheNextStart() {
        prefs.saveCategory(1, 2, "1@@头条@@1@@1@@,2@@本地@@1@@1@@,7@@体育@@1@@0@@".split(","));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategorySelectActivity.class).putExtra("channelId", 1);
        CategorySelectActivity select = Robolectric.buildActivity(CategorySelectActivity.class, intent).setup().get();
        GridView grid = select.findViewById(R.id.categoryGridView);
        // Lets the grid lay out its children so their positions can be read.
        ShadowLooper.idleMainLooper();
        View from = grid.getChildAt(0);
        View to = grid.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f;
        // Touches down near the top of the first cell, at its horizontal centre.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from.getTop() + 2, 0));
        // Advances past the tap and long-press timeouts with 50 ms to spare, so the press becomes
        // a long press that starts the drag.
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50,
                java.util.concurrent.TimeUnit.MILLISECONDS);
        float y = to.getTop() + to.getHeight() / 2f;
        // Moves to the centre of the second cell and lifts there, dropping the first entry onto
        // the second.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        select.finish();
        // The first two entries have swapped, and entry 7 keeps third place and its flag.
        assertEquals("2@@本地@@1@@1@@,1@@头条@@1@@1@@,7@@体育@@1@@0@@", prefs.getCategoryString(1));
        assertEquals(1, shadowOf(select).getResultCode());
    }

    @Test
    public void soundSwitchIsSavedAndClearingDeletesTheCache() throws Exception {
        // A 2048-byte file in the xUtils image cache makes the shown cache size non-zero.
        File cached = new File(org.xutils.common.util.FileUtil.getCacheDir("xUtils_img"), "7001.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        CheckBox sound = set.findViewById(R.id.toggle_push_sound);
        // Sound starts on, and one click turns it off in preferences.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(prefs.getSound());

        TextView size = set.findViewById(R.id.txt_clearcache);
        // The size is computed in the background, so its label is awaited and then checked to be
        // non-zero.
        assertTrue(AppServer.await(() -> size.getText().toString().startsWith("(当前缓存：")));
        assertFalse(size.getText().toString(), "(当前缓存：0M)".contentEquals(size.getText()));
        // Clearing asks for confirmation, then reports success in a toast, shows a size of zero
        // and deletes the file.
        set.findViewById(R.id.cache_layer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppServer.await(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("(当前缓存：0M)", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void openLoginsFailThroughTheShareStandIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("title", "用户登录");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.btnLogin_QQ, R.id.btnLogin_Weibo, R.id.btnLogin_Wechat}) {
            // The toast record is reset for each button, so the toast checked belongs to that
            // click.
            ShadowToast.reset();
            login.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        }
        // None of the three buttons logs in, and the login screen stays open.
        assertFalse(AsyncHttpUtil.hasLogin());
        assertFalse(login.isFinishing());
    }
}
