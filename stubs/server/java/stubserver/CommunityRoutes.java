// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Communities: the picker's areas ("communityAreas", each a list of communities), the user's bound community
 * ("communityBindings", appuserId to communityId), a community's news (kept as news rows with communityId and
 * communityKind 1 nearby, 2 notice, 3 activity) and neighbours' help ("helps", oldest first; type 1 service,
 * 2 help; helpState 1 done, 2 open).
 */
class CommunityRoutes {

    private final Store store;

    private CommunityRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("community.json");
        store.list("news").addAll(store.data().remove("communityNews").getAsJsonArray());
        CommunityRoutes r = new CommunityRoutes(store);
        handlers.put("achieveCommunityList", f -> ok(store.list("communityAreas")));
        handlers.put("boundCommunity", r::bind);
        handlers.put("achieveAppuserCommunity", r::userCommunity);
        handlers.put("achieveCommunityNewsList", f -> ok(r.news(f, "1")));
        handlers.put("achievemoreCommunityNewsList", f -> ok(r.news(f, f.get("type"))));
        handlers.put("achieveCommunityHelpList", r::helps);
        handlers.put("releaseHelp", r::releaseHelp);
    }

    private JsonObject community(String communityId) {
        for (JsonElement area : store.list("communityAreas")) {
            for (JsonElement e : area.getAsJsonObject().getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("communityId").getAsString().equals(communityId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject bind(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (community(f.get("communityId")) == null) return answer(404, "社区不存在", JsonNull.INSTANCE);
        store.object("communityBindings").addProperty(f.get("appuserId"), f.get("communityId"));
        return answer(200, "绑定成功", JsonNull.INSTANCE);
    }

    /** The bound community, null info when the user has none. */
    private JsonObject userCommunity(Form f) {
        JsonElement id = store.object("communityBindings").get(f.get("appuserId"));
        JsonObject community = id == null ? null : community(id.getAsString());
        return ok(community == null ? JsonNull.INSTANCE : community);
    }

    /** The page of the community's news of one kind, in seed order (newest first). */
    private JsonArray news(Form f, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("news", "communityId", f.get("communityId"))) {
            if (row.get("communityKind").getAsString().equals(kind)) rows.add(store.newsView(row, f.get("appuserId")));
        }
        return Store.page(rows, f);
    }

    /**
     * Newest first. With appuserId: that user's entries of "type", narrowed by "state" (helpState); without: every
     * user's entries, narrowed by "type".
     */
    private JsonObject helps(Form f) {
        String mine = f.get("appuserId");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = store.list("helps");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (!mine.isEmpty() && !row.get("appuserId").getAsString().equals(mine)) continue;
            if (f.has("type") && !row.get("type").getAsString().equals(f.get("type"))) continue;
            if (f.has("state") && !row.get("helpState").getAsString().equals(f.get("state"))) continue;
            JsonObject out = row.deepCopy();
            out.add("user", store.userView(store.user(row.get("appuserId").getAsString())));
            rows.add(out);
        }
        return ok(Store.page(rows, f));
    }

    /** Multipart: appuserId, title, content, type, name, phone, district, address and picture files. */
    private JsonObject releaseHelp(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (f.get("title").trim().isEmpty() || f.get("content").trim().isEmpty()) {
            return answer(201, "请填写标题和内容", JsonNull.INSTANCE);
        }
        StringBuilder pics = new StringBuilder();
        for (Form.Upload file : f.files) {
            pics.append(pics.length() == 0 ? "" : ";").append("http://cdn.newsapp.example/upload/help/").append(file.fileName);
        }
        int id = 0;
        for (JsonElement e : store.list("helps")) id = Math.max(id, e.getAsJsonObject().get("helpId").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("helpId", id + 1);
        row.addProperty("appuserId", f.get("appuserId"));
        row.addProperty("type", Integer.parseInt(f.get("type")));
        row.addProperty("helpState", 2);
        for (String field : new String[]{"title", "content", "name", "phone", "district", "address"}) {
            row.addProperty(field, f.get(field).trim());
        }
        row.addProperty("picsrc", pics.toString());
        row.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.list("helps").add(row);
        return answer(200, "1".equals(f.get("type")) ? "服务发布成功" : "求助发布成功", JsonNull.INSTANCE);
    }
}
