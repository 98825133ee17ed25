// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Lives (chat, photo/text reports, gifts paid with the user's score) and TV/radio (stream address, programme list,
 * comments). Chat and TV comments are kept oldest first and served newest first; a gift is a chat row with actId 6.
 */
class LiveRoutes {

    private final Store store;

    private LiveRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("live.json");
        LiveRoutes r = new LiveRoutes(store);
        handlers.put("achieveLiveList", f -> ok(Store.page(r.rows("lives"), f)));
        handlers.put("readLive", r::readLive);
        handlers.put("achieveLiveChatList", r::chatList);
        handlers.put("achieveLiveReportList", f -> ok(Store.page(store.where("liveReports", "liveId", f.get("liveId")), f)));
        handlers.put("commentLive", r::commentLive);
        handlers.put("achieveGiftList", r::giftList);
        handlers.put("giftLive", r::giftLive);
        handlers.put("achieveTVList", f -> ok(Store.page(store.where("tvs", "flag", f.get("flag")), f)));
        handlers.put("achieveRealLiveAddress", r::realAddress);
        handlers.put("achieveTvProgrammeList", r::programmes);
        handlers.put("achieveTvCommentList", r::tvComments);
        handlers.put("commentTv", r::commentTv);
    }

    private List<JsonObject> rows(String list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject author(String appuserId) {
        JsonObject user = store.user(appuserId);
        JsonObject out = new JsonObject();
        out.add("nickname", user.get("nickName"));
        out.add("headIcon", user.get("headIcon"));
        return out;
    }

    private JsonObject readLive(Form f) {
        JsonObject live = store.find("lives", "liveId", f.get("dataId"));
        if (live == null) return answer(201, "直播不存在", JsonNull.INSTANCE);
        live.addProperty("readNum", live.get("readNum").getAsInt() + 1);
        return answer(200, "请求成功", JsonNull.INSTANCE);
    }

    private JsonObject chatList(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chat : store.where("liveChats", "liveId", f.get("liveId"))) {
            JsonObject row = new JsonObject();
            row.add("actId", chat.get("actId"));
            row.add("appuser", author(chat.get("appuserId").getAsString()));
            if (chat.has("giftId")) {
                JsonObject gift = store.find("gifts", "giftId", chat.get("giftId").getAsString());
                JsonObject g = new JsonObject();
                g.add("title", gift.get("title"));
                g.add("count", chat.get("count"));
                g.add("picsrc", gift.get("picsrc"));
                row.add("gift", g);
            }
            row.add("content", chat.get("content"));
            row.add("datetime", chat.get("datetime"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return ok(Store.page(rows, f));
    }

    private JsonObject commentLive(Form f) {
        JsonObject chat = new JsonObject();
        chat.addProperty("actId", 2);
        chat.addProperty("datetime", now());
        return addComment(f, "lives", "liveId", "liveChats", chat);
    }

    /**
     * A comment on the item of list items named by the request's idField, kept as row (with the id, appuserId and
     * content added) in list. The content must pass the app's check: 1 to 60 chars once whitespace is gone.
     */
    private JsonObject addComment(Form f, String items, String idField, String list, JsonObject row) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (store.find(items, idField, f.get(idField)) == null) return answer(201, "内容不存在", JsonNull.INSTANCE);
        String content = f.get("content");
        if (content.trim().isEmpty()) return answer(202, "请输入评论内容", JsonNull.INSTANCE);
        if (content.length() > 60) return answer(202, "评论内容过长，请限制在60个字符以内", JsonNull.INSTANCE);
        row.addProperty(idField, f.get(idField));
        row.addProperty("appuserId", f.get("appuserId"));
        row.addProperty("content", content);
        store.list(list).add(row);
        return answer(200, "评论成功", JsonNull.INSTANCE);
    }

    private JsonObject giftList(Form f) {
        JsonObject info = new JsonObject();
        info.add("list", store.list("gifts"));
        return ok(info);
    }

    /** num gifts cost num times the gift's score, taken from the user's score. */
    private JsonObject giftLive(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject live = store.find("lives", "liveId", f.get("liveId"));
        if (live == null || live.get("isGift").getAsInt() != 1) return answer(201, "该内容不支持打赏", JsonNull.INSTANCE);
        JsonObject gift = store.find("gifts", "giftId", f.get("giftId"));
        if (gift == null) return answer(202, "礼物不存在", JsonNull.INSTANCE);
        int num = Integer.parseInt(f.get("num").trim());
        if (num < 1) return answer(203, "数量错误", JsonNull.INSTANCE);
        long cost = gift.get("score").getAsLong() * num;
        long score = user.get("score").getAsLong();
        if (cost > score) return answer(204, "金币不足，请充值", JsonNull.INSTANCE);
        user.addProperty("score", score - cost);
        JsonObject chat = new JsonObject();
        chat.addProperty("liveId", f.get("liveId"));
        chat.addProperty("actId", 6);
        chat.addProperty("appuserId", f.get("appuserId"));
        chat.addProperty("giftId", f.get("giftId"));
        chat.addProperty("count", num);
        chat.addProperty("datetime", now());
        store.list("liveChats").add(chat);
        return answer(200, "打赏成功", JsonNull.INSTANCE);
    }

    /** url is a channel's linkUrl; the answer is its playable stream. */
    private JsonObject realAddress(Form f) {
        JsonObject tv = store.find("tvs", "linkUrl", f.get("url"));
        if (tv == null) return answer(201, "直播地址不存在", JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.add("url", tv.get("streamUrl"));
        return ok(info);
    }

    /** Yesterday, today and tomorrow, each with the channel's daily schedule; today's programmes by the clock. */
    private JsonObject programmes(Form f) {
        JsonObject schedule = store.find("tvSchedules", "tvId", f.get("tvId"));
        JsonArray info = new JsonArray();
        if (schedule == null) return ok(info);
        JsonArray list = schedule.getAsJsonArray("list");
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        int current = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("start").getAsString().compareTo(time) <= 0) current = i;
        }
        String[] weeks = {"昨天", "今天", "明天"};
        for (int day = 0; day < weeks.length; day++) {
            JsonArray programmes = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject p = list.get(i).getAsJsonObject().deepCopy();
                int status = day == 0 || day == 1 && i < current ? 1 : day == 1 && i == current ? 2 : 3;
                p.addProperty("status", status);
                programmes.add(p);
            }
            JsonObject row = new JsonObject();
            row.addProperty("week", weeks[day]);
            row.add("list", programmes);
            info.add(row);
        }
        return ok(info);
    }

    private JsonObject tvComments(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.where("tvComments", "tvId", f.get("tvId"))) {
            JsonObject row = new JsonObject();
            row.add("appuser", author(comment.get("appuserId").getAsString()));
            row.add("content", comment.get("content"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return ok(Store.page(rows, f));
    }

    private JsonObject commentTv(Form f) {
        return addComment(f, "tvs", "tvId", "tvComments", new JsonObject());
    }
}
