// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * News endpoints: channel order per device, articles (content, user state, related rows), reading, likes,
 * collections, shares, comments, read history, notices, departments, and the weather service
 * reached through the proxy setting. Comments are under "comments" (newest first), read records under
 * "readRecords" (newest first, one per user and article); a channel order sent by a device under "channelOrders".
 * "feedNews" (a leader-column row, an ad and a poll row of the recommend channel, a media and a short-video strip
 * of 民生) joins "news".
 */
class NewsRoutes {

    private final Store store;

    private NewsRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("news.json");
        store.list("news").addAll(store.data().remove("feedNews").getAsJsonArray());
        NewsRoutes r = new NewsRoutes(store);
        Router.Handler seedOrder = handlers.get("achieveChannelSort");
        handlers.put("achieveChannelSort", f -> {
            JsonElement sent = store.object("channelOrders").get(f.get("deviceUniqueCode"));
            return sent == null ? seedOrder.handle(f) : ok(sent);
        });
        handlers.put("sortChannel", r::sortChannel);
        handlers.put("/telematics/v3/weather", f -> store.object("weather").deepCopy());
        handlers.put("achieveDeptList", f -> ok(store.list("depts")));
        handlers.put("achieveAppuserNewsInfo", r::newsInfo);
        handlers.put("achieveNewsContent", r::newsContent);
        handlers.put("achieveAdList", r::adList);
        handlers.put("readArticle", r::read);
        handlers.put("likeArticle", f -> r.toggle(f, "like", "likeCount", "点赞成功", "已取消点赞"));
        handlers.put("collectArticle", f -> r.toggle(f, "collect", "collectCount", "收藏成功", "已取消收藏"));
        handlers.put("shareArticle", r::share);
        handlers.put("achieveArticleCommentList", r::comments);
        handlers.put("commentArticle", r::comment);
        handlers.put("likeArticleComment", r::likeComment);
        handlers.put("achieveMyCollectList", r::collectList);
        handlers.put("achieveMyReadList", r::readList);
        handlers.put("emptyReadRecord", r::emptyRead);
    }

    /** channels: [{list: shown}, {list: hidden}], kept for the device and answered by achieveChannelSort. */
    private JsonObject sortChannel(Form f) {
        JsonElement channels = JsonParser.parseString(f.get("channels"));
        if (f.get("deviceUniqueCode").isEmpty() || !channels.isJsonArray() || channels.getAsJsonArray().size() != 2) {
            return answer(201, "栏目数据错误", JsonNull.INSTANCE);
        }
        store.object("channelOrders").add(f.get("deviceUniqueCode"), channels);
        return answer(200, "修改成功", JsonNull.INSTANCE);
    }

    private JsonObject article(Form f, String field) {
        return store.find("news", "contentId", f.get(field));
    }

    private JsonObject view(String contentId, Form f) {
        return store.newsView(store.find("news", "contentId", contentId), f.get("appuserId"));
    }

    private JsonObject newsInfo(Form f) {
        if (article(f, "dataId") == null) return answer(404, "内容不存在", JsonNull.INSTANCE);
        return ok(view(f.get("dataId"), f));
    }

    /** The article as plain text for reading aloud: its title, then its summary. */
    private JsonObject newsContent(Form f) {
        JsonObject row = article(f, "contentId");
        if (row == null) return answer(404, "内容不存在", JsonNull.INSTANCE);
        String summary = row.has("summary") ? row.get("summary").getAsString() : "";
        return ok(new JsonPrimitive(row.get("title").getAsString() + "。" + summary));
    }

    /** With contentId: up to three other articles of its channel (or media account); without: the notices. */
    private JsonObject adList(Form f) {
        if (!f.has("contentId")) return ok(store.list("notices"));
        JsonObject row = article(f, "contentId");
        JsonArray out = new JsonArray();
        if (row == null) return ok(out);
        String key = row.has("channelId") ? "channelId" : "mediaId";
        for (JsonObject other : store.where("news", key, row.get(key).getAsString())) {
            if (out.size() < 3 && other != row && other.has("outType")) {
                out.add(store.newsView(other, f.get("appuserId")));
            }
        }
        return ok(out);
    }

    private static void count(JsonObject row, String field, int by) {
        row.addProperty(field, Math.max(0, (row.has(field) ? row.get(field).getAsInt() : 0) + by));
    }

    /** Counts the click; for a signed-in reader also marks it read and records it first in the history. */
    private JsonObject read(Form f) {
        JsonObject row = article(f, "dataId");
        if (row == null) return answer(404, "内容不存在", JsonNull.INSTANCE);
        count(row, "clickCount", 1);
        if (store.user(f.get("appuserId")) != null) {
            JsonPrimitive id = new JsonPrimitive(f.get("dataId"));
            if (!store.marks(f.get("appuserId"), "read").contains(id)) store.marks(f.get("appuserId"), "read").add(id);
            JsonArray records = store.list("readRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i).getAsJsonObject();
                if (r.get("appuserId").getAsString().equals(f.get("appuserId")) && r.get("contentId").getAsString().equals(f.get("dataId"))) {
                    records.remove(i);
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("appuserId", f.get("appuserId"));
            record.addProperty("contentId", f.get("dataId"));
            record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            JsonArray newer = new JsonArray();
            newer.add(record);
            newer.addAll(records);
            store.data().add("readRecords", newer);
        }
        return answer(200, "记录成功", JsonNull.INSTANCE);
    }

    /**
     * state 1 marks, 2 unmarks, changing the row's count. Collecting needs a user; a like without appuserId
     * (as WebActivity sends it) only counts.
     */
    private JsonObject toggle(Form f, String kind, String countField, String done, String undone) {
        JsonObject row = article(f, "dataId");
        if (row == null) return answer(404, "内容不存在", JsonNull.INSTANCE);
        boolean on = "1".equals(f.get("state"));
        if (!on && !"2".equals(f.get("state"))) return answer(400, "参数错误", JsonNull.INSTANCE);
        if (store.user(f.get("appuserId")) == null) {
            if (kind.equals("collect")) return answer(401, "请先登录", JsonNull.INSTANCE);
            count(row, countField, on ? 1 : -1);
            return answer(200, on ? done : undone, JsonNull.INSTANCE);
        }
        JsonArray mine = store.marks(f.get("appuserId"), kind);
        JsonPrimitive id = new JsonPrimitive(f.get("dataId"));
        if (on != mine.contains(id)) {
            if (on) mine.add(id); else mine.remove(id);
            count(row, countField, on ? 1 : -1);
        }
        return answer(200, on ? done : undone, JsonNull.INSTANCE);
    }

    private JsonObject share(Form f) {
        JsonObject row = article(f, "dataId");
        if (row == null) return answer(404, "内容不存在", JsonNull.INSTANCE);
        count(row, "shareCount", 1);
        JsonPrimitive id = new JsonPrimitive(f.get("dataId"));
        if (store.user(f.get("appuserId")) != null && !store.marks(f.get("appuserId"), "share").contains(id)) {
            store.marks(f.get("appuserId"), "share").add(id);
        }
        return answer(200, "分享成功", JsonNull.INSTANCE);
    }

    /** A comment as the app reads it: its author's name and icon, likeState 1 liked / 2 not for this user. */
    private JsonObject commentView(JsonObject c, String appuserId) {
        JsonObject out = c.deepCopy();
        JsonObject author = store.user(c.get("appuserId").getAsString());
        out.add("nickname", author.get("nickName"));
        out.add("headIcon", author.get("headIcon"));
        out.addProperty("likeState", marked(appuserId, "commentLike", c.get("commentId").getAsString()) ? 1 : 2);
        return out;
    }

    private boolean marked(String appuserId, String kind, String id) {
        return !appuserId.isEmpty() && store.marked(appuserId, kind, id);
    }

    private JsonObject comments(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("comments", "contentId", f.get("dataId"))) rows.add(commentView(c, f.get("appuserId")));
        return ok(Store.page(rows, f));
    }

    private JsonObject comment(Form f) {
        JsonObject row = article(f, "dataId");
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (row == null) return answer(404, "内容不存在", JsonNull.INSTANCE);
        String content = f.get("content").trim();
        if (content.isEmpty()) return answer(201, "请输入评论内容", JsonNull.INSTANCE);
        if (content.length() > 160) return answer(202, "评论内容过长，请限制在160个字符内", JsonNull.INSTANCE);
        int id = 0;
        for (JsonElement e : store.list("comments")) id = Math.max(id, e.getAsJsonObject().get("commentId").getAsInt());
        JsonObject c = new JsonObject();
        c.addProperty("commentId", String.valueOf(id + 1));
        c.addProperty("contentId", f.get("dataId"));
        c.addProperty("appuserId", f.get("appuserId"));
        c.addProperty("content", content);
        c.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        c.addProperty("likeNum", 0);
        JsonArray all = new JsonArray();
        all.add(c);
        all.addAll(store.list("comments"));
        store.data().add("comments", all);
        count(row, "commentCount", 1);
        JsonPrimitive cid = new JsonPrimitive(f.get("dataId"));
        if (!store.marks(f.get("appuserId"), "comment").contains(cid)) store.marks(f.get("appuserId"), "comment").add(cid);
        return answer(200, "评论成功", JsonNull.INSTANCE);
    }

    private JsonObject likeComment(Form f) {
        JsonObject c = store.find("comments", "commentId", f.get("commentId"));
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (c == null) return answer(404, "评论不存在", JsonNull.INSTANCE);
        boolean on = "1".equals(f.get("state"));
        if (!on && !"2".equals(f.get("state"))) return answer(400, "参数错误", JsonNull.INSTANCE);
        JsonArray mine = store.marks(f.get("appuserId"), "commentLike");
        JsonPrimitive id = new JsonPrimitive(f.get("commentId"));
        if (on != mine.contains(id)) {
            if (on) mine.add(id); else mine.remove(id);
            count(c, "likeNum", on ? 1 : -1);
        }
        return answer(200, on ? "点赞成功" : "已取消点赞", JsonNull.INSTANCE);
    }

    /** The user's collected articles, last collected first; flag "2": the collected files of "copyrightFiles". */
    private JsonObject collectList(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        boolean files = "2".equals(f.get("flag"));
        JsonArray ids = store.marks(f.get("appuserId"), files ? "file" : "collect");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject row = files ? store.find("copyrightFiles", "fileId", ids.get(i).getAsString())
                    : store.find("news", "contentId", ids.get(i).getAsString());
            if (row != null) rows.add(files ? row : store.newsView(row, f.get("appuserId")));
        }
        return ok(Store.page(rows, f));
    }

    /** A page of the user's read records, newest first, grouped by day: [{date, list}]. */
    private JsonObject readList(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : Store.page(store.where("readRecords", "appuserId", f.get("appuserId")), f)) {
            JsonObject r = e.getAsJsonObject();
            if (group == null || !group.get("date").equals(r.get("date"))) {
                group = new JsonObject();
                group.add("date", r.get("date"));
                group.add("list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(view(r.get("contentId").getAsString(), f));
        }
        return ok(groups);
    }

    private JsonObject emptyRead(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        for (JsonObject r : store.where("readRecords", "appuserId", f.get("appuserId"))) store.list("readRecords").remove(r);
        JsonArray read = store.marks(f.get("appuserId"), "read");
        while (read.size() > 0) read.remove(0);
        return answer(200, "清空成功", JsonNull.INSTANCE);
    }
}
