// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One handler per endpoint name (the part after /frontAPI/, or "name.action" for /app/name.action).
 * Each answers {"result":200,"message":"...","info":...}; errors carry another result and a message.
 */
class Router {

    interface Handler {
        JsonObject handle(Form form);
    }

    /** An HTML page of the older site; null answers 404. */
    interface Page {
        String render(Form form);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
        handlers.put("achieveApplicationTime", this::applicationTime);
        handlers.put("achieveStartImageInfo", f -> ok(store.object("startImage")));
        handlers.put("openAPP", this::openApp);
        handlers.put("getApkVersion", f -> ok(store.object("appVersion")));
        handlers.put("achieveChannelSort", this::channelSort);
        handlers.put("achieveChannelData", this::channelData);
        handlers.put("achieveIndexNewsList", f -> ok(Store.page(channelNews(f), f)));
        handlers.put("achieveMeidaList", this::mediaNewsList);
        handlers.put("achieveForumSectionList", this::forumSections);
        handlers.put("achieveQuestionList", this::questionList);
        handlers.put("achieveServiceChannelList", f -> ok(store.list("serviceChannels")));
        handlers.put("achieveFindChannelList", f -> ok(store.list("findChannels")));
        handlers.put("achieveUserState", this::userState);
        AccountRoutes.register(handlers, store);
        SearchRoutes.register(handlers, store);
        LiveRoutes.register(handlers, store);
        NewsRoutes.register(handlers, store);
        SocialRoutes.register(handlers, store);
        CitizenRoutes.register(handlers, store);
        ServiceRoutes.register(handlers, store);
        MallRoutes.register(handlers, store);
        LibraryRoutes.register(handlers, store);
        ScoreRoutes.register(handlers, store);
        PortalRoutes.register(handlers, store);
        PortalPages.register(pages, store);
        CommunityRoutes.register(handlers, store);
    }

    /** True when a handler answers this name (also a plain path, for proxied outside services). */
    boolean has(String name) {
        return handlers.containsKey(name);
    }

    boolean hasPage(String name) {
        return pages.containsKey(name);
    }

    String page(String name, Form form) {
        return pages.get(name).render(form);
    }

    JsonObject route(String name, Form form) {
        Handler handler = handlers.get(name);
        if (handler == null) return answer(404, "接口不存在：" + name, JsonNull.INSTANCE);
        try {
            return handler.handle(form);
        } catch (NumberFormatException e) {
            return answer(400, "参数格式错误", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            return answer(500, "服务器错误：" + e, JsonNull.INSTANCE);
        }
    }

    static JsonObject answer(int result, String message, JsonElement info) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        out.addProperty("message", message);
        out.add("info", info);
        return out;
    }

    static JsonObject ok(JsonElement info) {
        return answer(200, "请求成功", info.deepCopy());
    }

    private JsonObject applicationTime(Form f) {
        JsonObject info = new JsonObject();
        info.addProperty("appTime", System.currentTimeMillis());
        info.add("appVersion", store.object("appVersion").get("apkVersion"));
        return ok(info);
    }

    /** arg1 device id, arg2 platform ("1" Android), arg3 app version, arg4 "1" while the privacy policy is unread. */
    private JsonObject openApp(Form f) {
        JsonObject open = new JsonObject();
        open.addProperty("appuserId", f.get("appuserId"));
        open.addProperty("deviceId", f.get("arg1"));
        open.addProperty("platform", f.get("arg2"));
        open.addProperty("version", f.get("arg3"));
        open.addProperty("privacyUnread", "1".equals(f.get("arg4")));
        open.addProperty("time", System.currentTimeMillis());
        store.list("appOpens").add(open);
        return answer(200, "记录成功", JsonNull.INSTANCE);
    }

    /** [ {list: shown channels}, {list: hidden channels} ], in the seed's order. */
    private JsonObject channelSort(Form f) {
        JsonArray shown = new JsonArray();
        JsonArray hidden = new JsonArray();
        for (JsonElement e : store.list("channels")) {
            JsonObject channel = e.getAsJsonObject().deepCopy();
            boolean isShown = channel.remove("shown").getAsBoolean();
            (isShown ? shown : hidden).add(channel);
        }
        JsonArray info = new JsonArray();
        for (JsonArray list : new JsonArray[]{shown, hidden}) {
            JsonObject type = new JsonObject();
            type.add("list", list);
            info.add(type);
        }
        return ok(info);
    }

    private List<JsonObject> channelNews(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("news", "channelId", f.get("channelId"))) {
            rows.add(store.newsView(row, f.get("appuserId")));
        }
        return rows;
    }

    /** {list: the page's rows, top: the channel's rows marked top (page 1 only)}. */
    private JsonObject channelData(Form f) {
        List<JsonObject> rows = channelNews(f);
        JsonArray top = new JsonArray();
        if ("1".equals(f.get("page").trim())) {
            for (JsonObject row : rows) {
                if (row.has("top") && row.get("top").getAsBoolean()) top.add(row);
            }
        }
        JsonObject info = new JsonObject();
        info.add("list", Store.page(rows, f));
        info.add("top", top);
        return ok(info);
    }

    /** Articles of the media accounts, newest first as the seed lists them. */
    private JsonObject mediaNewsList(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            if (e.getAsJsonObject().has("mediaId")) rows.add(store.newsView(e.getAsJsonObject(), f.get("appuserId")));
        }
        return ok(Store.page(rows, f));
    }

    /** One menu holding every section. */
    private JsonObject forumSections(Form f) {
        JsonObject menu = new JsonObject();
        menu.add("list", store.list("forumSections"));
        JsonArray info = new JsonArray();
        info.add(menu);
        return ok(info);
    }

    /** Questions of one type ("type" = questionType.type), with their type object filled in. */
    private JsonObject questionList(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : store.where("questions", "type", f.get("type"))) {
            if (q.has("isOpen") && q.get("isOpen").getAsInt() == 2) continue;
            JsonObject row = q.deepCopy();
            row.add("questionType", store.find("questionTypes", "type", q.get("type").getAsString()));
            rows.add(row);
        }
        return ok(Store.page(rows, f));
    }

    private JsonObject userState(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        return ok(store.userView(user));
    }
}
