// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * The copyright media library: files of "copyrightFiles" (fileType 1 image, 3 video, 4 document; owner appuserId;
 * checkState 1 under review and 2 refused are shown to their owner only), their per-user state, collecting (marks
 * "file"), following the owner (marks "users"), the counters of views, shares and downloads, and buying: getOrderId
 * adds an unpaid media order (orderType 1, orderFlag 0) to "orders"; a file counts as bought with a completed one
 * (orderFlag 3). A coupon is one of "coupons" {couponId, appuserId, coupon, useCondition, state 0 unused}.
 * The files' bytes are served by StubServer from stubserver/files/.
 */
class LibraryRoutes {

    private final Store store;

    private LibraryRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("library.json");
        LibraryRoutes r = new LibraryRoutes(store);
        handlers.put("achieveCopyrightList", r::copyrightList);
        handlers.put("achieveMyCopyrightFileList", r::myFiles);
        handlers.put("achieveAppuserFileState", r::fileState);
        handlers.put("collectFile", r::collect);
        handlers.put("focusPublic", r::focus);
        handlers.put("scanFile", f -> r.count(f, "clickNum", null));
        handlers.put("shareFile", f -> r.count(f, "shareNum", "fileShare"));
        handlers.put("downFile", f -> r.count(f, "downNum", "fileDown"));
        handlers.put("getOrderId", r::order);
        handlers.put("getCopyrightTag", f -> ok(store.list("copyrightTags")));
        handlers.put("getPriceList", f -> ok(store.object("copyrightPrices").has(f.get("flag"))
                ? store.object("copyrightPrices").get(f.get("flag")) : new JsonArray()));
    }

    private JsonObject file(Form f) {
        return store.find("copyrightFiles", "fileId", f.get("fileId"));
    }

    private static boolean published(JsonObject file) {
        int check = file.get("checkState").getAsInt();
        return check != 1 && check != 2;
    }

    private boolean bought(String appuserId, String fileId) {
        for (JsonObject order : store.where("orders", "appuserId", appuserId)) {
            if (order.has("fileId") && order.get("fileId").getAsString().equals(fileId)
                    && order.get("orderFlag").getAsInt() == 3) return true;
        }
        return false;
    }

    /** Free, bought or one's own: the file may be seen whole and downloaded. */
    private boolean viewable(JsonObject file, String appuserId) {
        return file.get("price").getAsDouble() <= 0 || file.get("isFree").getAsInt() == 1
                || file.get("appuserId").getAsString().equals(appuserId)
                || bought(appuserId, file.get("fileId").getAsString());
    }

    /** A file as appuserId sees it: its owner as a Follower row, collectState and scanState. */
    private JsonObject view(JsonObject file, String appuserId) {
        JsonObject out = file.deepCopy();
        out.add("user", store.followerView(store.user(file.get("appuserId").getAsString()), appuserId));
        out.addProperty("collectState", store.marked(appuserId, "file", file.get("fileId").getAsString()) ? 1 : 0);
        out.addProperty("scanState", viewable(file, appuserId) ? 1 : 0);
        return out;
    }

    private List<JsonObject> views(List<JsonObject> files, String appuserId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject file : files) out.add(view(file, appuserId));
        return out;
    }

    /** flag = fileType; published files only, newest first. */
    private JsonObject copyrightList(Form f) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject file : store.where("copyrightFiles", "fileType", f.get("flag"))) {
            if (published(file)) files.add(file);
        }
        files.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return ok(Store.page(views(files, f.get("appuserId")), f));
    }

    private JsonObject myFiles(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        return ok(Store.page(views(store.where("copyrightFiles", "appuserId", f.get("appuserId")), f.get("appuserId")), f));
    }

    private JsonObject fileState(Form f) {
        JsonObject file = file(f);
        if (file == null) return answer(201, "文件不存在", JsonNull.INSTANCE);
        String userId = f.get("appuserId");
        String id = file.get("fileId").getAsString();
        JsonObject state = new JsonObject();
        state.addProperty("buyState", bought(userId, id) ? 1 : 0);
        state.addProperty("shareState", store.marked(userId, "fileShare", id) ? 1 : 0);
        state.addProperty("collectState", store.marked(userId, "file", id) ? 1 : 0);
        state.addProperty("downState", store.marked(userId, "fileDown", id) ? 1 : 0);
        state.addProperty("scanState", viewable(file, userId) ? 1 : 0);
        return ok(state);
    }

    /** Sets or clears the mark; true when that changed it. */
    private boolean mark(String appuserId, String kind, String id, boolean on) {
        JsonArray marks = store.marks(appuserId, kind);
        boolean had = marks.remove(new JsonPrimitive(id));
        if (on) marks.add(id);
        return had != on;
    }

    /** state 1 collects, 2 drops; collectNum follows. */
    private JsonObject collect(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject file = file(f);
        if (file == null) return answer(201, "文件不存在", JsonNull.INSTANCE);
        boolean on = "1".equals(f.get("state"));
        if (mark(f.get("appuserId"), "file", file.get("fileId").getAsString(), on)) {
            file.addProperty("collectNum", Math.max(0, file.get("collectNum").getAsInt() + (on ? 1 : -1)));
        }
        return answer(200, on ? "收藏成功" : "已取消收藏", JsonNull.INSTANCE);
    }

    /** flag 1 follows the user userId (the file's owner), 2 unfollows. */
    private JsonObject focus(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (store.user(f.get("userId")) == null) return answer(201, "用户不存在", JsonNull.INSTANCE);
        boolean on = "1".equals(f.get("flag"));
        mark(f.get("appuserId"), "users", f.get("userId"), on);
        return answer(200, on ? "关注成功" : "已取消关注", JsonNull.INSTANCE);
    }

    /** Counts a view, share or download of the file; the user's share or download is marked. */
    private JsonObject count(Form f, String counter, String kind) {
        JsonObject file = file(f);
        if (file == null) return answer(201, "文件不存在", JsonNull.INSTANCE);
        if (counter.equals("downNum") && !viewable(file, f.get("appuserId"))) return answer(202, "请先购买", JsonNull.INSTANCE);
        file.addProperty(counter, file.get(counter).getAsInt() + 1);
        if (kind != null && store.user(f.get("appuserId")) != null) {
            mark(f.get("appuserId"), kind, file.get("fileId").getAsString(), true);
        }
        return answer(200, "请求成功", JsonNull.INSTANCE);
    }

    /** An unpaid order of the file for its price, less the coupon of flag "1" (dataId = couponId). */
    private JsonObject order(Form f) {
        String userId = f.get("appuserId");
        if (store.user(userId) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject file = file(f);
        if (file == null || !published(file)) return answer(201, "文件不存在", JsonNull.INSTANCE);
        if (viewable(file, userId)) return answer(202, "无需购买", JsonNull.INSTANCE);
        double price = file.get("price").getAsDouble();
        double coupon = 0;
        if ("1".equals(f.get("flag"))) {
            JsonObject c = store.find("coupons", "couponId", f.get("dataId"));
            if (c == null || !c.get("appuserId").getAsString().equals(userId) || c.get("state").getAsInt() != 0
                    || c.get("useCondition").getAsDouble() > price) {
                return answer(203, "优惠券不可用", JsonNull.INSTANCE);
            }
            coupon = c.get("coupon").getAsDouble();
        }
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmm").format(now)
                + String.format("%03d", store.list("orders").size() + 1));
        order.addProperty("appuserId", userId);
        order.addProperty("orderType", 1);
        order.add("fileId", file.get("fileId"));
        order.addProperty("orderFlag", 0);
        order.addProperty("moneySum", Math.max(0, price - coupon));
        order.addProperty("coupon", coupon > 0 ? String.valueOf(coupon) : "");
        order.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("payTime", "");
        order.addProperty("cancleTime", "");
        store.list("orders").add(order);
        JsonObject info = order.deepCopy();
        info.add("goodsInfo", view(file, userId));
        return answer(200, "下单成功", info);
    }
}
