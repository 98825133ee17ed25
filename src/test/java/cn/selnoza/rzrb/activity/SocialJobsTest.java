/*
 * Exercises media pages, following users and the forum against the stub server's store, which
 * setUp keeps in a field. The screens are built from intents that the test either makes or takes
 * from the previous screen's started activity, so each step consumes the intent the step before it
 * queued. Helpers lay out a screen tall enough to read every row, wait for texts or toasts, and
 * check store marks and rows after each action.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import stubserver.Store;

/** Media accounts, following users, the forum. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // The store handle is kept so tests can read and compare server rows directly.
        store = AppServer.start().store();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A null data gives an intent with no "data" extra; callers cast null to Serializable so this
     * overload, not the Intent one, is chosen.
     */
    private static <A extends Activity> A start(Class<A> cls, Serializable data) {
        Intent intent = new Intent();
        if (data != null) intent.putExtra("data", data);
        return start(cls, intent);
    }

    /** The screen laid out tall enough to hold every row, then its visible texts. */
    private static String shown(Activity activity) {
        // Measured at 720 by 6000 pixels exactly, taller than the points screens, so longer lists
        // bind all their rows.
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return AppServer.texts(root);
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        assertTrue("not shown: " + text, AppServer.await(() -> shown(activity).contains(text)));
    }

    private static void waitForToast(String text) throws InterruptedException {
        // The failure message includes the latest toast, which shows what appeared instead.
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                AppServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Checks the target class and returns the intent without building the activity, so the caller
     * can pass it on to start.
     */
    private static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Turns the store's forum section row with this lyId into the bean the forum screens take.
     */
    private ForumMenuItem section(String lyId) {
        return new Gson().fromJson(store.find("forumSections", "lyId", lyId), ForumMenuItem.class);
    }

    @Test
    public void mediaPageShowsItsNewsAndFollowingAddsItToMyFollows() throws Exception {
        AppServer.login("1");
        // The media page takes the media id "2" as its "data" extra.
        BlogerActivity bloger = start(BlogerActivity.class, "2");
        waitFor(bloger, "雨雪天气出行提示：减速慢行保持车距");
        String page = shown(bloger);
        assertTrue(page.contains("日照市公安局交通警察支队\n"));
        // The header shows two posts and one follower for this media account.
        assertTrue(page.contains("发布2\t\t粉丝1\n"));
        TextView focus = bloger.findViewById(R.id.focus);
        assertEquals("关注", focus.getText().toString());

        focus.performClick();
        waitForToast("关注成功");
        assertEquals("已关注", focus.getText().toString());
        // Following is recorded in the store as user 1 marking media 2.
        assertTrue(store.marked("1", "media", "2"));

        // The follow list shows this account alongside others user 1 already follows.
        FocusedActivity focused = start(FocusedActivity.class, (Serializable) null);
        waitFor(focused, "日照交警");
        assertTrue(shown(focused).contains("日照发布"));
        assertTrue(shown(focused).contains("日照文旅"));
    }

    @Test
    public void followingAUserFromTheirPageListsThemAndUnfollowDrops() throws Exception {
        // The author is taken from the post's view as user 3 sees it, giving the same bean the app
        // passes to the user page.
        JsonObject post = store.newsView(store.find("news", "contentId", "703"), "3");
        Follower author = new Gson().fromJson(post.get("author"), Follower.class);
        FollowerActivity page = start(FollowerActivity.class, author);
        assertTrue(shown(page).contains("李海燕"));
        page.findViewById(R.id.follow).performClick();
        // Without a login, follow opens the login screen and records nothing.
        next(page, LoginActivity.class);
        assertFalse(store.marked("3", "users", "2"));

        AppServer.login("3");
        // Drains the main looper so the screen sees the new login before the second tap.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.follow).performClick();
        waitForToast(page.getString(R.string.focus_success));
        assertTrue(store.marked("3", "users", "2"));

        FollowActivity follows = start(FollowActivity.class, (Serializable) null);
        waitFor(follows, "李海燕");
        assertTrue(shown(follows).contains("海边的晓明"));
        RecyclerView rows = follows.findViewById(R.id.rec);
        // The first row is user 1, so tapping its tag removes user 3's mark on user 1 while the
        // other follow stays.
        rows.getChildAt(0).findViewById(R.id.tag).performClick();
        waitForToast("已取消关注");
        assertFalse(store.marked("3", "users", "1"));
        // A freshly opened list reloads from the server, which shows the unfollowed user is gone.
        FollowActivity again = start(FollowActivity.class, (Serializable) null);
        waitFor(again, "李海燕");
        assertFalse(shown(again).contains("海边的晓明"));
    }

    @Test
    public void postWithPictureShowsInItsSection() throws Exception {
        AppServer.login("1");
        ForumItemActivity forum = start(ForumItemActivity.class, section("5"));
        waitFor(forum, "东夷小镇的烤鱿鱼，排队半小时也值");
        forum.findViewById(R.id.title_right_icon).performClick();
        // The forum's title icon starts the upload screen; the intent it queued is built here,
        // with whatever section extra it carries.
        UploadActivity upload = start(UploadActivity.class, next(forum, UploadActivity.class));
        ((EditText) upload.findViewById(R.id.input_title)).setText("万平口的落日");
        ((EditText) upload.findViewById(R.id.input_content)).setText("傍晚六点，海边人不多。");
        addPicture(upload);
        // Two children: the picked picture plus the add slot.
        assertEquals(2, ((ViewGroup) upload.findViewById(R.id.picker)).getChildCount());

        upload.findViewById(R.id.sure).performClick();
        waitForToast(upload.getString(R.string.upload_success));
        JsonObject row = store.find("news", "title", "万平口的落日");
        // The post lands in the section it was started from.
        assertEquals("5", row.get("lyId").getAsString());
        assertTrue(row.get("picsrc").getAsString().endsWith("/sunset.jpg"));
        ForumItemActivity listed = start(ForumItemActivity.class, section("5"));
        waitFor(listed, "万平口的落日");

        // The post opens as an article whose page the server builds from the post itself.
        ((RecyclerView) listed.fragments.get(0).getView().findViewById(R.id.rec)).getChildAt(0).performClick();
        WebActivity article = start(WebActivity.class, next(listed, WebActivity.class));
        // The article's WebView is the first child of the web container; its URL is fetched from
        // the stub server.
        String page = AppServer.page(((WebView) ((ViewGroup) article.findViewById(R.id.web)).getChildAt(0)).getUrl());
        assertTrue(page, page.contains("<h1>万平口的落日</h1>") && page.contains("傍晚六点，海边人不多。"));
        // Swapping the post's contentId in its link for "999" returns no page, so the server
        // builds pages only for posts it holds.
        assertNull(AppServer.page(row.get("linkUrl").getAsString().replace(row.get("contentId").getAsString(), "999")));
    }

    @Test
    public void draftIsSavedListedReopenedAndPostedToItsSection() throws Exception {
        AppServer.login("1");
        UploadActivity upload = start(UploadActivity.class, new Intent().putExtra("item", section("7")));
        ((EditText) upload.findViewById(R.id.input_title)).setText("小区停车难");
        ((EditText) upload.findViewById(R.id.input_content)).setText("晚上八点后就找不到车位。");
        addPicture(upload);
        // Going back with unsaved text shows a popup; its confirm button saves the draft.
        upload.onBackPressed();
        upload.po.getContentView().findViewById(R.id.sure).performClick();
        waitForToast("保存成功");

        DraftActivity drafts = start(DraftActivity.class, (Serializable) null);
        waitFor(drafts, "小区停车难");
        ((RecyclerView) drafts.findViewById(R.id.rec)).getChildAt(0).performClick();
        UploadActivity reopened = start(UploadActivity.class, next(drafts, UploadActivity.class));
        assertEquals("小区停车难", ((EditText) reopened.findViewById(R.id.input_title)).getText().toString());
        // The reopened draft restores the picture as well as the title.
        assertEquals(2, ((ViewGroup) reopened.findViewById(R.id.picker)).getChildCount());
        reopened.findViewById(R.id.sure).performClick();
        // The upload-success string is read from the first screen; both screens resolve the same
        // resource.
        waitForToast(upload.getString(R.string.upload_success));
        JsonObject row = store.find("news", "title", "小区停车难");
        assertEquals("7", row.get("lyId").getAsString());
        assertTrue(row.get("picsrc").getAsString().endsWith("/sunset.jpg"));
    }

    @Test
    public void postWithoutTextIsRefused() throws Exception {
        AppServer.login("1");
        UploadActivity upload = start(UploadActivity.class, new Intent().putExtra("item", section("7")));
        ((EditText) upload.findViewById(R.id.input_title)).setText("小区停车难");
        // The news count is taken before the tap, so the check holds whatever the fixtures already
        // contain.
        int rows = store.list("news").size();
        upload.findViewById(R.id.sure).performClick();
        waitForToast(upload.getString(R.string.check_content));
        assertEquals(rows, store.list("news").size());
    }

    /** Taps the add slot and hands back a picked picture, as FileMutiSelectActivity does. */
    private static void addPicture(UploadActivity upload) throws Exception {
        // A 2048-byte file in the cache stands for the picked picture; the length given to the
        // bean below matches it.
        File file = new File(MyApplication.APP.getCacheDir(), "sunset.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        ViewGroup picker = upload.findViewById(R.id.picker);
        // The add slot is the last child of the picker.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        FileBean bean = new FileBean(FileBean.Type.IMAGE, file.getPath(), 2048, "sunset.jpg");
        Intent picked = new Intent().putExtra("data", bean);
        // The picker's result is delivered against the intent the add slot started, with result
        // code 200 and the file under "data".
        shadowOf(upload).receiveResult(next(upload, FileMutiSelectActivity.class), 200, picked);
    }
}
