/*
 * Runs the mall flows against the store: listing, searching and goods detail; adding an address
 * and placing an order; tracking, confirming, cancelling and deleting orders; and paying. The
 * helpers let each test chain screens by hand. next asserts the class of the intent a screen just
 * started and returns it, start builds the following screen from that intent, and waitFor polls
 * the laid-out text of a screen. shown lays the content out at a fixed large size so every row is
 * measured and its text is read. click runs the main looper before clicking.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.bean.Order;

/** The mall, placing an order with an address, my orders, paying through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest extends NewsTestBase {

    /** The screen laid out tall enough to hold every row, then its visible texts. */
    private static String shown(View root) {
        // A 6000-pixel exact height lets lists lay out all their rows instead of only those that
        // fit a phone screen. It is redone on each poll so rows that arrive late are included.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return AppServer.texts(root);
    }

    private static void waitFor(Activity activity, String... texts) throws InterruptedException {
        View root = activity.findViewById(android.R.id.content);
        // The texts are awaited one after another, each with its own wait and failure message.
        for (String text : texts) await("shown: " + text, () -> shown(root).contains(text));
    }

    private static void waitForToast(String text) throws InterruptedException {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent next(Activity from, Class<?> cls) {
        // Robolectric's queue hands out each started intent once, so the next call returns a later
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Idling first lets pending work, such as loaded data or earlier clicks, finish before
        // this click.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private JsonObject order(String orderNumber) {
        return store.find("orders", "orderNumber", orderNumber);
    }

    @Test
    public void mallListsSearchesAndShowsGoods() throws Exception {
        MallActivity mall = start(MallActivity.class, new Intent());
        // The price row joins points and money, as in 200 points plus 38.00 yuan.
        waitFor(mall, "日照绿茶 春茶250克", "200积分 + 38.00元", "五莲山景区门票");
        click(mall, R.id.title_right_icon);

        SearchGoodsActivity search = start(SearchGoodsActivity.class, next(mall, SearchGoodsActivity.class));
        click(search, R.id.go);
        // An empty search must not run; it shows the key-words prompt instead.
        waitForToast(search.getString(R.string.input_key_words));
        ((EditText) search.findViewById(R.id.search)).setText("绿茶");
        click(search, R.id.go);
        waitFor(search, "日照绿茶 春茶250克", "日照绿茶 茶具套装");
        // The search must filter: goods without the word in their name stay out.
        assertFalse(shown(search.findViewById(android.R.id.content)).contains("黄海海鲜礼盒"));
        ((RecyclerView) search.findViewById(R.id.recyview)).getChildAt(0).performClick();

        GoodsDetailActivity detail = start(GoodsDetailActivity.class, next(search, GoodsDetailActivity.class));
        waitFor(detail, "日照绿茶 春茶250克", "运费：包邮", "销量：126", "库存：80");
    }

    @Test
    public void newAddressDeleteIconDoesNothing() throws Exception {
        AppServer.login("2");
        // As AddressListActivity's add button opens it: no address in "data".
        AddressDetailActivity detail = start(AddressDetailActivity.class, new Intent());
        click(detail, R.id.title_right_icon);
        // With no address under "data" the delete icon has nothing to delete, so the screen stays
        // open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void addressIsAddedAndOrderPlaced() throws Exception {
        AppServer.login("2");
        Intent goods = new Intent().putExtra("data", new Gson().fromJson(store.find("goods", "goodsId", "1"), GoodsBean.class));
        GoodsGenerateActivity generate = start(GoodsGenerateActivity.class, goods);
        // Nothing is clicked before this, so the order screen starts the address list on its own
        // when it opens.
        Intent pick = next(generate, AddressListActivity.class);

        ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class, pick).setup();
        AddressListActivity list = listController.get();
        click(list, R.id.add);
        AddressDetailActivity detail = start(AddressDetailActivity.class, next(list, AddressDetailActivity.class));
        ((EditText) detail.findViewById(R.id.district)).setText("山东省日照市东港区");
        ((EditText) detail.findViewById(R.id.address)).setText("烟台北路18号");
        ((EditText) detail.findViewById(R.id.number)).setText("13863300002");
        click(detail, R.id.send);
        waitForToast("请输入姓名");
        // A missing name stops the save before anything reaches the store.
        assertEquals(0, store.where("addresses", "appuserId", "2").size());
        ((EditText) detail.findViewById(R.id.name)).setText("李海燕");
        click(detail, R.id.send);
        waitForToast("添加成功");
        // As the only address of user "2", the new one is stored as the default (isDefault 1).
        assertEquals(1, store.find("addresses", "receiveName", "李海燕").get("isDefault").getAsInt());

        // The pause and resume cycle is what shows the new address; the test relies on the list
        // reloading on resume.
        listController.pause().resume();
        waitFor(list, "李海燕", "山东省日照市东港区\n烟台北路18号");
        ((RecyclerView) list.findViewById(R.id.rec)).getChildAt(0).performClick();
        // Robolectric does not deliver results between separately built activities, so the list's
        // result is passed to the order screen by hand.
        shadowOf(generate).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(generate, "李海燕", "13863300002", "包邮");

        click(generate, R.id.buy);
        waitForToast("下单成功");
        // The new order goes to PayActivity under "data". Its stored orderFlag is 0, and its sum
        // 38.0 matches the goods' money part.
        Order order = (Order) next(generate, PayActivity.class).getSerializableExtra("data");
        assertEquals(0, order(order.getOrderNumber()).get("orderFlag").getAsInt());
        assertEquals(38.0f, order.getMoneySum(), 0.001);

        // A second buy while that order is unpaid is refused and sends the user to OrderActivity.
        click(generate, R.id.buy);
        waitForToast("您有未支付的订单，请先处理");
        next(generate, OrderActivity.class);
    }

    @Test
    public void ordersAreTrackedConfirmedCancelledAndDeleted() throws Exception {
        AppServer.login("1");
        OrderActivity orders = start(OrderActivity.class, new Intent());
        ViewPager pager = orders.findViewById(R.id.pager);
        // Position 0 is the "all" tab; instantiateItem returns the fragment the pager has already
        // created.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitFor(orders, "订单号:202011250930001\n", "取消订单", "确认收货", "订单号:202011101020003\n");
        RecyclerView rec = all.getView().findViewById(R.id.rec);

        // Row 1 holds order 202011201415002, whose go button opens its logistics.
        rec.getChildAt(1).findViewById(R.id.go).performClick();
        LogisticActivity logistic = start(LogisticActivity.class, next(orders, LogisticActivity.class));
        waitFor(logistic, "运单号：SF1020112001", "快件已到达日照东港营业点，快递员正在派件");

        // On that row the delete button confirms receipt, which sets orderFlag to 3.
        rec.getChildAt(1).findViewById(R.id.delete).performClick();
        waitForToast("已确认收货");
        assertEquals(3, order("202011201415002").get("orderFlag").getAsInt());

        // Lets the refresh after the confirm settle before row 0 is used.
        ShadowLooper.idleMainLooper();
        rec.getChildAt(0).findViewById(R.id.delete).performClick();
        // The first press on row 0 cancels order 202011250930001 (orderFlag 2); the button then
        // reads 删除订单.
        await("cancelled", () -> order("202011250930001").get("orderFlag").getAsInt() == 2);
        waitFor(orders, "删除订单");
        rec.getChildAt(0).findViewById(R.id.delete).performClick();
        // The second press on the same button removes the order from the store.
        await("deleted", () -> order("202011250930001") == null);
    }

    @Test
    public void paymentThroughTheStandInLeavesTheOrderUnpaid() throws Exception {
        AppServer.login("1");
        Order order = new Gson().fromJson(order("202011250930001"), Order.class);
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("data", order));
        waitFor(pay, "日照收银台");
        click(pay, R.id.buy);
        // The pay result arrives as an alert dialog after the request, so the test waits for it to
        // exist.
        await("pay result", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户取消了支付", shadowOf(dialog).getMessage().toString());
        // A cancelled payment leaves the stored orderFlag at 0.
        assertEquals(0, order("202011250930001").get("orderFlag").getAsInt());
    }
}
