/*
 * Covers the points and wallet screens against the stub server's store. Each test logs a user in,
 * builds the screen, and polls its laid-out text or the latest toast until the server's reply has
 * been shown. It then checks the store's rows (score, coupons, orders, ad applications). The
 * helpers share one pattern: a screen's next started intent is checked for its target class and
 * then built as the following screen.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.Order;
import cn.selnoza.rzrb.views.SignView;

/** Daily sign-in and points, the wallet (coupons, lottery, coins), advertising with us. */
@RunWith(RobolectricTestRunner.class)
public class ScoreJobsTest extends NewsTestBase {

    /**
     * Measures and lays out the content root at an exact 720 by 4000 pixels, so lists bind enough
     * rows to be read without a real window, then gathers the visible texts.
     */
    private static String shown(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return AppServer.texts(root);
    }

    private static void waitFor(Activity activity, String... texts) throws InterruptedException {
        // Each text is awaited in turn, so the call returns only after every text has shown up.
        for (String text : texts) await("shown: " + text, () -> shown(activity).contains(text));
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast counts; an earlier matching toast that was followed by another
        // does not satisfy the wait.
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Consumes the next started intent, so a second call sees the intent started after it; the
     * activity is built from that same intent, extras included.
     */
    private static <A extends Activity> A start(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Runs posted main-thread work first, so replies that have already arrived update the
        // screen before the tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private long score(String appuserId) {
        return store.user(appuserId).get("score").getAsLong();
    }

    @Test
    public void signInOncePerDayAddsPoints() throws Exception {
        AppServer.login("1");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, new Intent()).setup().get();
        SignView view = sign.findViewById(R.id.score);
        // User 1 starts with 320 points; one sign-in adds 5, giving 325.
        await("score shown", () -> view.getScore() == 320);
        view.performClick();
        await("signed in", () -> view.getScore() == 325);
        assertEquals(325, score("1"));
        // A second sign-in the same day is refused by toast and the stored score stays at 325.
        view.performClick();
        waitForToast("今天已经签到过了");
        assertEquals(325, score("1"));

        ScoreActivity points = Robolectric.buildActivity(ScoreActivity.class, new Intent()).setup().get();
        // The points page lists the sign-in record (+5) and a coupon exchange (−100) among its
        // records.
        waitFor(points, "325积分", "每日签到\n", "＋5", "兑换5元优惠券", "－100");
        click(points, R.id.earn);
        waitFor(start(points, ScoreGetActivity.class), "赚积分");
        click(points, R.id.detail);
        ScoreDetailActivity detail = start(points, ScoreDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rec);
        // The detail list only has to reach five rows; it may hold more.
        await("record page", () -> rows.getAdapter().getItemCount() >= 5);
    }

    @Test
    public void walletExchangesCouponsAndSellsCoins() throws Exception {
        AppServer.login("1");
        WallectActivity wallet = Robolectric.buildActivity(WallectActivity.class, new Intent()).setup().get();
        waitFor(wallet, "当前剩余320积分", "5.0元优惠券", "仅需100积分", "仅需300积分");
        RecyclerView rec = wallet.findViewById(R.id.rec);
        // Item 0 costs 100 points and succeeds, leaving 320 − 100 = 220; item 1 costs 300, more
        // than 220, so it is refused.
        for (int item : new int[]{0, 1}) {
            rec.getChildAt(item).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast(item == 0 ? "兑换成功" : "积分不足");
        }
        assertEquals(220, score("1"));

        click(wallet, R.id.download);
        waitFor(start(wallet, CouponActivity.class), "满30元可用\n", "满50元可用（不可用）");
        // User 1 has three coupon rows in the store after the exchange.
        assertEquals(3, store.where("coupons", "appuserId", "1").size());
        click(wallet, R.id.title_right);
        start(wallet, LotteryActivity.class);

        VipActivity vip = Robolectric.buildActivity(VipActivity.class, new Intent()).setup().get();
        waitFor(vip, "购买金币", "60金币", "6.00元", "300金币");
        click(vip, R.id.open);
        // The pay screen is started only after the order reply arrives, so the test waits for a
        // queued intent before consuming it.
        await("pay screen", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Order order = (Order) start(vip, PayActivity.class).getIntent().getSerializableExtra("data");
        JsonObject held = store.find("orders", "orderNumber", order.getOrderNumber());
        // The order the pay screen received must also exist in the store, unpaid under the flag
        // checked here, with type 2 for coins and the 6.00 price.
        assertEquals(2, held.get("orderType").getAsInt());
        assertEquals(0, held.get("orderFlag").getAsInt());
        assertEquals(6.0f, order.getMoneySum(), 0.001);
    }

    @Test
    public void walletShowsThePointsTheServerHolds() throws Exception {
        AppServer.login("1");
        // Changing the stored score after login shows that the wallet reads points from the server
        // on opening.
        store.user("1").addProperty("score", 420);
        WallectActivity wallet = Robolectric.buildActivity(WallectActivity.class, new Intent()).setup().get();
        waitFor(wallet, "当前剩余420积分");
    }

    @Test
    public void adApplicationNeedsTheSmsCode() throws Exception {
        AppServer.login("2");
        AdJoinActivity join = Robolectric.buildActivity(AdJoinActivity.class, new Intent()).setup().get();
        ((EditText) join.findViewById(R.id.name)).setText("日照海鲜大排档");
        ((EditText) join.findViewById(R.id.phone)).setText("13863300002");
        click(join, R.id.get_ver);
        waitForToast("验证码已发送");
        String code = store.object("smsCodes").get("13863300002").getAsString();

        ((EditText) join.findViewById(R.id.verify)).setText(code.equals("000000") ? "111111" : "000000");
        click(join, R.id.sure);
        waitForToast("验证码错误");
        assertEquals(0, store.list("adApplies").size());
        ((EditText) join.findViewById(R.id.verify)).setText(code);
        click(join, R.id.sure);
        waitForToast("提交成功，我们会尽快与您联系");
        JsonObject apply = store.list("adApplies").get(0).getAsJsonObject();
        assertEquals("日照海鲜大排档", apply.get("name").getAsString());
    }
}
