/*
 * Opens screens that are otherwise reached only from deeper flows, building each with the intent
 * or arguments its callers pass. Each test waits on the stub server's reply with AppServer.await
 * and then checks the rendered texts or the activity that was started. setUp starts the stub
 * server and records privacy consent before any screen is built, and tearDown stops the server.
 */
package cn.selnoza.rzrb.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.RzrbApplication;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.fragment.NewsFragment;
import cn.selnoza.rzrb.data.SystemPreferenceService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adapters, views and dialogs that only these screens reach, shown as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensReachTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void feedShowsMediaAndShortVideoStrips() throws Exception {
        // HomeFragment makes a NewsFragment per channelType-1 channel, with the channel under "data".
        TVActivity host = Robolectric.buildActivity(TVActivity.class).setup().get();
        // TVActivity is used only as a host for the fragment.
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        // The channel row is read from the store and turned into the bean the fragment expects
        // under "data".
        args.putSerializable("data", new Gson().fromJson(AppServer.server.store().find("channels", "channelId", "4"), NewsTypeBean.class));
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its view and list exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rec = fragment.getView().findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() >= 5));
        // Scrolling to the last row makes the strips at the end of the feed bind before their text
        // is checked.
        rec.scrollToPosition(rec.getAdapter().getItemCount() - 1);
        assertTrue(AppServer.await(() -> AppServer.texts(rec).contains("日照交警\n关注\n")));
        // The short-video strip is the inner list beside the "more" view, found through that
        // view's parent.
        RecyclerView videos = ((View) rec.findViewById(R.id.more).getParent()).findViewById(R.id.rec);
        assertEquals(2, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(WebVideoActivity.class.getName(), play.getComponent().getClassName());
        // Tapping the first video opens the player with that video's bean; its contentId 7401
        // comes from the fixture data.
        assertEquals(7401, ((NewsBean) play.getSerializableExtra("data")).getContentId());
    }

    @Test
    public void acceptUnitsListed() throws Exception {
        // BrokeActivity, BrokePoliticActivity and BossMarkActivity start it with a plain intent, for a result.
        OrgListActivity list = Robolectric.buildActivity(OrgListActivity.class).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> AppServer.texts(rec).contains("市直部门")));
    }

    @Test
    public void videoDetailListsTheVideos() throws Exception {
        // SearchResultActivity passes the tapped video under "data".
        String json = AppServer.server.store().list("copyrightFiles").toString();
        MediaBean video = null;
        // Keeps the last entry whose file type is 3; if there is none, the screen is started with
        // a null "data" extra.
        for (MediaBean bean : new Gson().<List<MediaBean>>fromJson(json, new TypeToken<List<MediaBean>>() {}.getType())) {
            if (bean.getFileType() == 3) video = bean;
        }
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("data", video)).setup().get();
        RecyclerView rec = detail.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> AppServer.texts(rec).contains("航拍日照港")));
    }

    @Test
    public void feedbackPictureWithoutPermissionExplainsFirst() throws Exception {
        AppServer.login("1");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.imgPicker)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the dialog's "open" button triggers the system permission request.
        dialog.findViewById(R.id.btn_toopen).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    @Config(application = RzrbApplication.class)
    public void projectListShowsItsHeadlines() throws Exception {
        // Saves the stub server's URL as the app site, so this screen's list requests go to the
        // stub.
        new SystemPreferenceService(RuntimeEnvironment.getApplication()).saveAppSite(AppServer.server.url());
        // NewsListView opens an isp-1 item as a project list of that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListViewActivity.class)
                .putExtra("title", "文明城市").putExtra("kind", "proj").putExtra("id", 30).putExtra("needLogin", false);
        ListViewActivity list = Robolectric.buildActivity(ListViewActivity.class, intent).setup().get();
        // The header pager is checked for presence first, because it is added only once the list
        // data has loaded.
        assertTrue(AppServer.await(() -> list.findViewById(R.id.launcherViewPager) != null));
        assertTrue(AppServer.texts(list.findViewById(R.id.launcherViewPager)).contains("专题：文明城市创建进行时"));
    }
}
