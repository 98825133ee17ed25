// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Media accounts, following users and the forum. Following is kept in the marks ("media": mediaIds,
 * "users": appuserIds). Forum posts are news rows with a lyId (section) and the poster's appuserId;
 * social.json's posts join the news list at start.
 */
class SocialRoutes {

    private final Store store;

    private SocialRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("social.json");
        for (JsonElement post : store.data().remove("forumPosts").getAsJsonArray()) store.list("news").add(post);
        SocialRoutes r = new SocialRoutes(store);
        handlers.put("achieveMediaInfo", r::mediaInfo);
        handlers.put("achieveMediaNewsList", r::mediaNewsList);
        handlers.put("attentionMedia", f -> r.follow(f, "media", f.get("mediaId")));
        handlers.put("achieveMyMediaList", r::myMediaList);
        handlers.put("attentionAppuser", f -> r.follow(f, "users", f.get("attentionId")));
        handlers.put("achieveMyAttentionList", f -> r.users(f, u -> store.marked(f.get("appuserId"), "users", u)));
        handlers.put("achieveAttentionMeList", f -> r.users(f, u -> store.marked(u, "users", f.get("appuserId"))));
        handlers.put("achieveRecommendAttentionList", f -> r.users(f,
                u -> !u.equals(f.get("appuserId")) && !store.marked(f.get("appuserId"), "users", u)));
        handlers.put("achieveAttentionNewsList", f -> r.posts(f, "datetime",
                p -> store.marked(f.get("appuserId"), "users", p.get("appuserId").getAsString())));
        handlers.put("achieveForumPostList", r::forumPosts);
        handlers.put("releaseNews", r::releaseNews);
    }

    /** The account, its follow state for appuserId, its counts, and the tabs of its page. */
    private JsonObject mediaInfo(Form f) {
        JsonObject media = store.find("media", "mediaId", f.get("mediaId"));
        if (media == null) return answer(201, "媒体号不存在", JsonNull.INSTANCE);
        JsonObject out = media.deepCopy();
        out.addProperty("fbNum", store.where("news", "mediaId", f.get("mediaId")).size());
        out.addProperty("fsNum", store.markedBy("media", f.get("mediaId")));
        JsonObject info = new JsonObject();
        info.addProperty("attentionState", store.marked(f.get("appuserId"), "media", f.get("mediaId")) ? 1 : 0);
        info.add("media", out);
        info.add("channelList", store.list("mediaChannels"));
        return ok(info);
    }

    /** One account's articles in the tab's order: the seed's (newest first), or by the tab's sort field. */
    private JsonObject mediaNewsList(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("news", "mediaId", f.get("mediaId"))) {
            rows.add(store.newsView(row, f.get("appuserId")));
        }
        JsonObject channel = store.find("mediaChannels", "channelId", f.get("channelId"));
        if (channel != null && channel.has("sort")) rows.sort(descending(channel.get("sort").getAsString()));
        return ok(Store.page(rows, f));
    }

    /** state 1 follows, anything else unfollows. */
    private JsonObject follow(Form f, String kind, String id) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject marks = store.object("marks");
        if (!marks.has(f.get("appuserId"))) marks.add(f.get("appuserId"), new JsonObject());
        JsonObject mine = marks.getAsJsonObject(f.get("appuserId"));
        if (!mine.has(kind)) mine.add(kind, new JsonArray());
        mine.getAsJsonArray(kind).remove(new JsonPrimitive(id));
        boolean on = "1".equals(f.get("state"));
        if (on) mine.getAsJsonArray(kind).add(id);
        return answer(200, on ? "关注成功" : "已取消关注", JsonNull.INSTANCE);
    }

    private JsonObject myMediaList(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("media")) {
            JsonObject media = e.getAsJsonObject();
            if (!store.marked(f.get("appuserId"), "media", media.get("mediaId").getAsString())) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"mediaId", "title", "desc", "showicon"}) row.add(key, media.get(key));
            row.addProperty("attentionState", 1);
            rows.add(row);
        }
        return ok(Store.page(rows, f));
    }

    /** The users whose appuserId passes the filter, as Follower rows seen by the asking user. */
    private JsonObject users(Form f, Predicate<String> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (filter.test(user.get("appuserId").getAsString())) {
                rows.add(store.followerView(user, f.get("appuserId")));
            }
        }
        return ok(Store.page(rows, f));
    }

    /** Forum posts passing the filter, highest sort field first. */
    private JsonObject posts(Form f, String sort, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("lyId") && filter.test(row)) rows.add(store.newsView(row, f.get("appuserId")));
        }
        rows.sort(descending(sort));
        return ok(Store.page(rows, f));
    }

    /** flag 1 newest, 2 most commented, 3 most read; lyId narrows to one section. */
    private JsonObject forumPosts(Form f) {
        String flag = f.get("flag");
        String sort = "2".equals(flag) ? "commentCount" : "3".equals(flag) ? "clickCount" : "datetime";
        return posts(f, sort, p -> !f.has("lyId") || p.get("lyId").getAsString().equals(f.get("lyId")));
    }

    /** A post of appuserId to section lyId; the uploaded pictures become its picsrc. */
    private JsonObject releaseNews(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (store.find("forumSections", "lyId", f.get("lyId")) == null) {
            return answer(201, "栏目不存在", JsonNull.INSTANCE);
        }
        int id = 0;
        for (JsonElement e : store.list("news")) id = Math.max(id, e.getAsJsonObject().get("contentId").getAsInt());
        StringBuilder pics = new StringBuilder();
        for (Form.Upload file : f.files) {
            pics.append(pics.length() == 0 ? "" : ";").append("http://cdn.newsapp.example/upload/forum/")
                    .append(file.fileName);
        }
        JsonObject post = new JsonObject();
        post.addProperty("contentId", id + 1);
        post.addProperty("lyId", f.get("lyId"));
        post.addProperty("appuserId", f.get("appuserId"));
        post.addProperty("displayType", 2);
        post.addProperty("outType", 1);
        post.addProperty("commentFlag", 1);
        post.addProperty("title", f.get("title"));
        post.addProperty("summary", f.get("content"));
        post.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        post.addProperty("picsrc", pics.toString());
        for (String count : new String[]{"clickCount", "likeCount", "commentCount", "collectCount", "shareCount"}) {
            post.addProperty(count, 0);
        }
        post.addProperty("linkUrl", "http://cp.newsapp.example:8082/portal/static/forum/" + (id + 1) + ".html");
        store.list("news").add(post);
        return answer(200, "发布成功", JsonNull.INSTANCE);
    }

    private static Comparator<JsonObject> descending(String field) {
        return (a, b) -> compare(b.get(field), a.get(field));
    }

    private static int compare(JsonElement a, JsonElement b) {
        return a.getAsJsonPrimitive().isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble())
                : a.getAsString().compareTo(b.getAsString());
    }
}
