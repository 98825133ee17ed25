/*
 * Covers the community screens against the stub server. Each test builds one screen with start and
 * checks the rows it lists, the entry it stores, or the screen it opens next. community() supplies
 * the ForumMenuItem that the help and notices screens take as an extra. Two tests read the
 * server's helps list after sending: askForHelpWithPicture expects three entries before and the
 * new one at index 3, while the repair test takes the last entry.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.CitizenTestBase;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.GoodsBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.fragment.CommunityAllFragment;

/** Neighbours' help and its detail, asking for help with a picture, a community's notices, its shop. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends CitizenTestBase {

    /** The user's community as FocusFragment hands it on. */
    private static ForumMenuItem community() {
        // The first entry of the first community area, read from the store and turned into a
        // ForumMenuItem.
        JsonObject first = AppServer.server.store().list("communityAreas").get(0).getAsJsonObject();
        return new Gson().fromJson(first.getAsJsonArray("list").get(0), ForumMenuItem.class);
    }

    /**
     * Builds the activity from the given intent and runs it through setup, returning the live
     * instance.
     */
    private static <A extends android.app.Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void helpListOpensDetail() throws Exception {
        CommunityHelpActivity help = start(CommunityHelpActivity.class,
                new Intent().putExtra("data", community()));
        // The list sits in the first page nested inside the first tab's fragment, and its view
        // exists only once those fragments are created, so the test waits for it first.
        assertTrue(AppServer.await(() -> ((CommunityAllFragment) help.fragments.get(0)).fragments.get(0).getView() != null));
        RecyclerView rec = ((CommunityAllFragment) help.fragments.get(0)).fragments.get(0).getView().findViewById(R.id.rec);
        // Four rows once loaded; the lost cat is first, the second is marked 已协助 and the third
        // shows 服务.
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() == 4));
        assertTrue(AppServer.texts(row(rec, 0)).contains("小区走失一只橘猫"));
        assertTrue(AppServer.texts(row(rec, 1)).contains("已协助"));
        assertTrue(AppServer.texts(row(rec, 2)).contains("服务"));

        row(rec, 0).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetaiActivity.class.getName(), next.getComponent().getClassName());
        HelpDetaiActivity detail = start(HelpDetaiActivity.class, next);
        String texts = AppServer.texts(detail.findViewById(android.R.id.content));
        // Passing the whole screen text as the message shows what was there when an entry is
        // missing.
        for (String shown : new String[]{"帮助详情", "小区走失一只橘猫", "联系人: 李女士", "13863300002", "李海燕"}) {
            assertTrue(texts, texts.contains(shown));
        }
    }

    @Test
    public void askForHelpWithPicture() throws Exception {
        AskHelpActivity ask = start(AskHelpActivity.class, new Intent());
        ((EditText) ask.findViewById(R.id.input_title)).setText("求借一把梯子");
        ((EditText) ask.findViewById(R.id.input_content)).setText("换楼道灯泡，想借一把两米高的梯子，用完当天归还。");
        ask.findViewById(R.id.send).performClick();
        // Title and content alone are refused for want of a street.
        toast("请输入区街");
        // The same array is read after the send, so the test expects the store to append the new
        // help to it at index 3.
        JsonArray helps = AppServer.server.store().list("helps");
        assertEquals(3, helps.size());

        ((ViewGroup) ask.findViewById(R.id.picker)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        File photo = File.createTempFile("lamp", ".jpg");
        Files.write(photo.toPath(), new byte[128]);
        shadowOf(ask).receiveResult(pick.intent, 200, new Intent()
                .putExtra("data", new FileBean(FileBean.Type.IMAGE, photo.getPath(), 128, photo.getName())));
        ((EditText) ask.findViewById(R.id.street)).setText("东港区秦楼街道");
        ask.findViewById(R.id.send).performClick();
        toast("求助发布成功");
        assertTrue(ask.isFinishing());
        JsonObject sent = helps.get(3).getAsJsonObject();
        assertEquals("1", sent.get("appuserId").getAsString());
        // A request made here is stored as type 2, with the street in district.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("求借一把梯子", sent.get("title").getAsString());
        assertEquals("东港区秦楼街道", sent.get("district").getAsString());
        assertTrue(sent.get("picsrc").getAsString().endsWith(photo.getName()));
    }

    @Test
    public void communityRepairSendsTheStreetAndAddress() throws Exception {
        CommunityFixActivity fix = start(CommunityFixActivity.class, new Intent());
        ((EditText) fix.findViewById(R.id.input_title)).setText("楼道灯不亮");
        ((EditText) fix.findViewById(R.id.input_content)).setText("三单元二楼楼道灯坏了，晚上看不清台阶。");
        ((EditText) fix.findViewById(R.id.street)).setText("东港区秦楼街道");
        ((EditText) fix.findViewById(R.id.address)).setText("海曲花园3号楼");
        fix.findViewById(R.id.send).performClick();
        toast("求助发布成功");
        JsonArray helps = AppServer.server.store().list("helps");
        // The repair request is the last help stored; the street field goes to district and the
        // address field to address.
        JsonObject sent = helps.get(helps.size() - 1).getAsJsonObject();
        assertEquals("楼道灯不亮", sent.get("title").getAsString());
        assertEquals("东港区秦楼街道", sent.get("district").getAsString());
        assertEquals("海曲花园3号楼", sent.get("address").getAsString());
    }

    @Test
    public void communityNoticesOpenTheArticle() throws Exception {
        NearbyActivitiesActivity notices = start(NearbyActivitiesActivity.class,
                new Intent().putExtra("data", 2).putExtra("extra", community()));
        assertEquals("社区通知", text(notices, R.id.title_name));
        RecyclerView rec = notices.findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() == 3));
        assertTrue(AppServer.texts(row(rec, 0)).contains("关于12月5日小区停水的通知"));
        assertTrue(AppServer.texts(row(rec, 1)).contains("冬季供暖报修电话公布"));
        row(rec, 0).performClick();
        Intent article = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        // The first notice opens WebActivity with content id 603.
        assertEquals(603, ((NewsBean) article.getSerializableExtra("data")).getContentId());
    }

    @Test
    public void communityShopListsGoods() throws Exception {
        MallCommunityActivity shop = start(MallCommunityActivity.class, new Intent());
        assertEquals("社区超市", text(shop, R.id.title_name));
        RecyclerView rec = shop.findViewById(R.id.rec);
        // The test waits only for more than one row; the first is the green tea, and tapping it
        // hands goods id 1 to GoodsDetailActivity.
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() > 1));
        assertTrue(AppServer.texts(row(rec, 0)).contains("日照绿茶 春茶250克"));
        row(rec, 0).performClick();
        Intent goods = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", ((GoodsBean) goods.getSerializableExtra("data")).getGoodsId());
    }
}
