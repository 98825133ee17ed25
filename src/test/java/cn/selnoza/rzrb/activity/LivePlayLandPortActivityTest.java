package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.LiveBean;

/** The video live's chat (posting a comment) and gifts paid with the user's coins. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayLandPortActivityTest {
    private ActivityController<LivePlayLandPortActivity> controller;
    private LivePlayLandPortActivity activity;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.login("1");
        // As NewsLiveFragment starts it for a started video live: the LiveBean under "data".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayLandPortActivity.class);
        intent.putExtra("data", new Gson().fromJson(AppServer.server.store().find("lives", "liveId", "1"), LiveBean.class));
        controller = Robolectric.buildActivity(LivePlayLandPortActivity.class, intent).setup();
        activity = controller.get();
        assertTrue(AppServer.await(() -> activity.dataList.size() == 3));
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** The clickable view holding the first view under root that shows exactly this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            while (!root.hasOnClickListeners() && root.getParent() instanceof View) root = (View) root.getParent();
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Toasts come through the UI executor, so the looper runs until this one shows. */
    static void waitForToast(String text) throws InterruptedException {
        assertTrue("no toast " + text, AppServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private JsonObject lastChat() {
        JsonArray chats = AppServer.server.store().list("liveChats");
        return chats.get(chats.size() - 1).getAsJsonObject();
    }

    @Test
    public void postedCommentGoesToTheTopOfTheChat() throws Exception {
        activity.input.setText(String.join("", Collections.nCopies(61, "好")));
        activity.sure.performClick();
        waitForToast("评论内容过长，请限制在60个字符以内");

        activity.input.setText(" 终点 见！\n");
        activity.sure.performClick();
        assertTrue(AppServer.await(() -> activity.dataList.size() == 4));
        waitForToast("评论成功");
        assertEquals("终点见！", activity.dataList.get(0).getContent());
        assertEquals("终点见！", lastChat().get("content").getAsString());
        assertEquals("1", lastChat().get("appuserId").getAsString());
    }

    @Test
    public void chatKeepsRefreshingAfterThePlayerWasPaused() throws Exception {
        // Opening the share sheet or leaving the app pauses the screen; then the user comes back.
        controller.pause().resume();
        JsonObject chat = new JsonObject();
        chat.addProperty("liveId", "1");
        chat.addProperty("actId", 2);
        chat.addProperty("appuserId", "2");
        chat.addProperty("content", "已经过了十公里");
        chat.addProperty("datetime", "2020-11-29 08:10:00");
        AppServer.server.store().list("liveChats").add(chat);
        // The chat is polled every few seconds: up to 20 s of the screen's clock.
        for (int i = 0; i < 100 && activity.dataList.size() == 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals("已经过了十公里", activity.dataList.get(0).getContent());
    }

    @Test
    public void giftIsPaidWithCoinsAndShownInTheChat() throws Exception {
        // The chat rows of gifts have an R.id.gift too, so the field names the button.
        activity.gift.performClick();
        View gifts = activity.basePopUpWindow.getContentView();
        assertTrue(AppServer.await(() -> {
            gifts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            gifts.layout(0, 0, 480, gifts.getMeasuredHeight());
            return find(gifts, "奖杯\n500金币") != null;
        }));

        // 500 coins are more than the user's 320: the user is sent to buy coins.
        find(gifts, "奖杯\n500金币").performClick();
        waitForToast("金币不足，请充值");
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        find(gifts, "鲜花\n50金币").performClick();
        waitForToast("打赏成功");
        assertEquals(270, AppServer.server.store().user("1").get("score").getAsInt());
        assertTrue(AppServer.await(() -> activity.dataList.get(0).getActId() == 6));
        assertEquals("海边的晓明:送出了鲜花+1", AppServer.texts(activity.findViewById(R.id.rec)).split("\n")[0]);
    }
}
