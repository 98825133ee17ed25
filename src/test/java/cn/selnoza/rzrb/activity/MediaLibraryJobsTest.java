package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.DownloadBean;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.service.DownloadService;
import cn.selnoza.rzrb.utils.FileUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A copyright document, the order built for it, and its download into the chosen folder. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryJobsTest {

    /**
     * Runs before each test, in this order: start the server, record consent, log in. User "1"
     * logged in here is the same appuserId that documents() posts, so the list and the screens see
     * one user's state.
     */
    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
        AppServer.login("1");
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so each test runs against a server of its own.
        AppServer.stop();
    }

    /** The documents as CopyTextFragment gets them (flag "4"), newest first; a tapped one goes under "data". */
    private static List<MediaBean> documents() throws Exception {
        // Only page "1" is asked for, so the tests' indexes 0 and 1 rely on the first page's
        // newest-first order.
        FormBody form = new FormBody.Builder().add("flag", "4").add("page", "1").add("appuserId", "1").build();
        // A blocking call on the test thread; execute() throws on a network failure, which fails
        // the test before any screen is built.
        String json = new OkHttpClient().newCall(new Request.Builder()
                .url(AppServer.server.url() + "/frontAPI/achieveCopyrightList").post(form).build()).execute().body().string();
        // The rows sit under the response's "info" key. The anonymous TypeToken keeps the element
        // type, so Gson builds MediaBean objects rather than maps.
        return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("info"),
                new TypeToken<List<MediaBean>>() {}.getType());
    }

    /** Opens the handle menu and taps its item of this text once the file's state has come. */
    private static void menu(TextDetailActivity detail, String item) throws Exception {
        // Reading the latest popup window right after the click picks up the menu this click
        // opened.
        detail.findViewById(R.id.handle).performClick();
        ViewGroup col = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.col);
        // Wrapped in assertTrue, so a menu that never shows the item fails here rather than the
        // loop below silently clicking nothing.
        assertTrue(AppServer.await(() -> AppServer.texts(col).contains(item)));
        for (int i = 0; i < col.getChildCount(); i++) {
            View child = col.getChildAt(i);
            // Compares the child's whole text, and texts() ends each text with a newline, so a
            // child that merely contains the label is not clicked. The loop does not stop, so
            // every child that matches is clicked.
            if (AppServer.texts(child).equals(item + "\n")) child.performClick();
        }
    }

    @Test
    public void showsADocumentAndBuildsAnUnpaidOrderForIt() throws Exception {
        // Index 1 is the document not yet bought, whose title, price and description are asserted
        // below.
        MediaBean manual = documents().get(1);
        TextDetailActivity detail = Robolectric.buildActivity(TextDetailActivity.class,
                new Intent().putExtra("data", manual)).setup().get();
        assertEquals("日照绿茶种植技术手册", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        assertEquals("5.0元", ((TextView) detail.findViewById(R.id.price)).getText().toString());
        // The description joins read count, size in bytes with a B suffix, and time, separated by
        // " | ".
        assertEquals("阅读量88 | 大小438B | 2020-11-15 09:30", ((TextView) detail.findViewById(R.id.des)).getText().toString());

        // Not bought: no download. User 1 follows the owner (user 3), so the menu offers to unfollow.
        menu(detail, "下载");
        assertTrue(AppServer.await(() -> "暂无下载权限，请先购买".equals(ShadowToast.getTextOfLatestToast())));
        menu(detail, "收藏");
        // The mark is checked in the server's store under user 1, kind "file" and id 904, the same
        // file id the order below carries.
        assertTrue(AppServer.await(() -> AppServer.server.store().marked("1", "file", "904")));
        // Reads the popup opened for marking, to check that its follow item offers to unfollow.
        assertTrue(AppServer.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains("取消关注"));

        menu(detail, "购买");
        // Robolectric records started activities without launching them, so the buy intent is
        // taken here and the order screen is built from it by hand.
        Intent buy = shadowOf(detail).getNextStartedActivity();
        OrderGenerateActivity order = Robolectric.buildActivity(OrderGenerateActivity.class, buy).setup().get();
        assertEquals("日照绿茶种植技术手册", ((TextView) order.findViewById(R.id.name)).getText().toString());
        assertEquals("5.0元", ((TextView) order.findViewById(R.id.price)).getText().toString());
        order.findViewById(R.id.buy).performClick();
        // The order is created on the server before PayActivity starts, so the test waits for a
        // started intent. peek leaves it queued for the getNextStartedActivity call below.
        assertTrue(AppServer.await(() -> shadowOf(order).peekNextStartedActivity() != null));
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Order sent = (Order) pay.getSerializableExtra("data");
        // The order number carried to PayActivity finds the stored order, tying the screen's Order
        // to the server record.
        JsonObject held = AppServer.server.store().find("orders", "orderNumber", sent.getOrderNumber());
        // Expects file 904, order type 1, flag 0 and sum 5.0, joined into one string so a failure
        // shows all four fields at once.
        assertEquals("904 1 0 5.0", held.get("fileId") + " " + held.get("orderType") + " " + held.get("orderFlag")
                + " " + held.get("moneySum"));
    }

    @Test
    public void downloadsTheFileIntoTheChosenFolderAndOpensIt() throws Exception {
        // As TextDetailActivity starts it once DownloadPathActivity has returned the folder.
        DownloadBean bean = new DownloadBean();
        // Index 0 is the newest document; its file is expected to be 365 bytes below.
        bean.setData(documents().get(0));
        bean.setPath(FileUtils.DOWNLOAD + "/旅游");
        // Android makes the service for startService/bindService; under Robolectric it is made here.
        Application app = RuntimeEnvironment.getApplication();
        // FileUtils keeps the storage folder of the first test run in this JVM; the file provider reads the current one.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtils.DOWNLOAD).getParentFile().getParentFile().toPath());
        // create() runs only onCreate. The start command comes later, from the intent
        // DownloadActivity sends.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // A bind for this component now returns this service's binder, so the activity talks to
        // the same instance that receives the start command.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.get().onBind(null));
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
                new Intent().putExtra("data", bean)).setup().get();
        // Feeds the service the intent DownloadActivity started, with flags 0 and start id 1,
        // which runs onStartCommand with the bean.
        service.withIntent(shadowOf(activity).getNextStartedService()).startCommand(0, 1);

        RecyclerView rec = activity.findViewById(R.id.rec);
        // The finished row reads the title, then status and size. The first argument prints the
        // list's texts if the wait fails.
        assertTrue(AppServer.texts(rec), AppServer.await(() -> AppServer.texts(rec).contains("日照冬季旅游攻略\n下载成功 365B\n")));
        // The file name is the document title plus .txt, inside the chosen subfolder.
        File file = new File(FileUtils.DOWNLOAD + "/旅游/日照冬季旅游攻略.txt");
        assertEquals(365, file.length());
        rec.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Action and MIME type are checked in one string, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW + " text/plain", open.getAction() + " " + open.getType());
    }
}
