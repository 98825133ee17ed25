// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Search with its history, topics, the leader columns and their messages, market info, short videos and the
 * newspaper issues (keys topicSpecials, leaderColumns, marketInfo, paperIssues). Topics, columns and market info
 * list contentIds of "news" or of this area's "columnNews". A search is kept under "searchRecords"
 * ({appuserId, flag, title}), a message under "leaderMessages". Watch and listen (watch.json): the programmes of
 * "watchNews", the tags of "newsTags" by type, the audio rows of "listenNews" by tagId.
 */
class SearchRoutes {

    private final Store store;

    private SearchRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("search.json");
        store.seed("watch.json");
        SearchRoutes r = new SearchRoutes(store);
        handlers.put("achieveSearchRecord", r::searchRecord);
        handlers.put("emptySearchRecord", r::emptySearchRecord);
        handlers.put("achieveSearchData", r::searchData);
        handlers.put("achieveSpecialList", f -> ok(Store.page(rows(store.list("topicSpecials")), f)));
        handlers.put("achieveSpecialYear", r::specialYear);
        handlers.put("achieveSpecialNewsList", r::specialNews);
        handlers.put("releaseMessage", r::releaseMessage);
        handlers.put("achieveMarketlInfo", r::marketInfo);
        handlers.put("achieveShotVideoList", f -> ok(Store.page(r.videos(f, ""), f)));
        handlers.put("achieveRelevantVideoList", f -> ok(r.asArray(r.videos(f, f.get("contentId")))));
        handlers.put("achievReadList", f -> ok(Store.page(rows(store.list("paperIssues")), f)));
        handlers.put("achieveWatchList", f -> ok(Store.page(r.views(rows(store.list("watchNews")), f), f)));
        handlers.put("achieveNewsTagList", f -> ok(r.asArray(store.where("newsTags", "type", f.get("type")))));
        handlers.put("achievListenList", r::listenList);
    }

    private static List<JsonObject> rows(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonArray asArray(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    /** The articles (rows with an outType) of the feed and of this area. */
    private List<JsonObject> articles() {
        List<JsonObject> out = new ArrayList<>();
        for (String list : new String[]{"news", "columnNews"}) {
            for (JsonObject row : rows(store.list(list))) {
                if (row.has("outType")) out.add(row);
            }
        }
        return out;
    }

    private JsonObject article(String contentId) {
        JsonObject row = store.find("news", "contentId", contentId);
        return row != null ? row : store.find("columnNews", "contentId", contentId);
    }

    /** The rows of a list of contentIds, as the user sees them. */
    private List<JsonObject> byIds(JsonArray ids, String appuserId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) out.add(store.newsView(article(id.getAsString()), appuserId));
        return out;
    }

    private List<JsonObject> history(Form f) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : store.where("searchRecords", "appuserId", f.get("appuserId"))) {
            if (record.get("flag").getAsString().equals(f.get("flag"))) mine.add(record);
        }
        return mine;
    }

    /** history: the user's searches, newest first, each once; hot: the most read articles. */
    private JsonObject searchRecord(Form f) {
        JsonArray history = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<JsonObject> mine = history(f);
        for (int i = mine.size() - 1; i >= 0; i--) {
            String title = mine.get(i).get("title").getAsString();
            if (seen.contains(title)) continue;
            seen.add(title);
            JsonObject item = new JsonObject();
            item.addProperty("title", title);
            history.add(item);
        }
        List<JsonObject> hot = articles();
        hot.sort((a, b) -> b.get("clickCount").getAsInt() - a.get("clickCount").getAsInt());
        JsonArray top = new JsonArray();
        for (JsonObject row : hot.subList(0, Math.min(Store.PAGE_SIZE, hot.size()))) {
            top.add(store.newsView(row, f.get("appuserId")));
        }
        JsonObject info = new JsonObject();
        info.add("history", history);
        info.add("hot", top);
        return ok(info);
    }

    private JsonObject emptySearchRecord(Form f) {
        for (JsonObject record : history(f)) store.list("searchRecords").remove(record);
        return answer(200, "清除成功", JsonNull.INSTANCE);
    }

    /** The articles (flag "2": the goods) whose title holds the words; the words join the history (page 1 only). */
    private JsonObject searchData(Form f) {
        String words = f.get("title").trim();
        if ("1".equals(f.get("page").trim())) {
            JsonObject record = new JsonObject();
            record.addProperty("appuserId", f.get("appuserId"));
            record.addProperty("flag", f.get("flag"));
            record.addProperty("title", words);
            store.list("searchRecords").add(record);
        }
        if ("2".equals(f.get("flag"))) return ok(Store.page(MallRoutes.goodsTitled(store, words), f));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : articles()) {
            if (row.get("title").getAsString().contains(words)) found.add(store.newsView(row, f.get("appuserId")));
        }
        return ok(Store.page(found, f));
    }

    /** A topic of "topicSpecials" or a leader column of "leaderColumns", by specialId. */
    private JsonObject special(String specialId) {
        JsonObject special = store.find("topicSpecials", "specialId", specialId);
        return special != null ? special : store.find("leaderColumns", "specialId", specialId);
    }

    /** The years of the column's articles, newest first. */
    private JsonObject specialYear(Form f) {
        JsonObject special = special(f.get("specialId"));
        if (special == null) return answer(201, "专题不存在", JsonNull.INSTANCE);
        TreeSet<String> years = new TreeSet<>();
        for (JsonElement id : special.getAsJsonArray("contentIds")) {
            years.add(article(id.getAsString()).get("datetime").getAsString().substring(0, 4));
        }
        JsonArray yearList = new JsonArray();
        for (String year : years.descendingSet()) yearList.add(year);
        JsonObject info = new JsonObject();
        info.add("yearList", yearList);
        return ok(info);
    }

    /** The special's articles, of one year when "year" is sent. */
    private JsonObject specialNews(Form f) {
        JsonObject special = special(f.get("specialId"));
        if (special == null) return answer(201, "专题不存在", JsonNull.INSTANCE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : byIds(special.getAsJsonArray("contentIds"), f.get("appuserId"))) {
            if (row.get("datetime").getAsString().startsWith(f.get("year"))) rows.add(row);
        }
        return ok(Store.page(rows, f));
    }

    private JsonObject releaseMessage(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        if (store.find("leaderColumns", "specialId", f.get("specialId")) == null) {
            return answer(201, "专栏不存在", JsonNull.INSTANCE);
        }
        JsonObject message = new JsonObject();
        for (String field : new String[]{"appuserId", "specialId", "title", "content", "name", "phone", "description"}) {
            message.addProperty(field, f.get(field));
        }
        JsonArray files = new JsonArray();
        for (Form.Upload upload : f.files) files.add(upload.fileName);
        message.add("files", files);
        message.addProperty("datetime", System.currentTimeMillis());
        store.list("leaderMessages").add(message);
        return answer(200, "留言成功，请等待回复", JsonNull.INSTANCE);
    }

    /** {channel: the market channel, list: the page of its articles}. */
    private JsonObject marketInfo(Form f) {
        JsonObject market = store.object("marketInfo");
        JsonObject info = new JsonObject();
        info.add("channel", market.get("channel"));
        info.add("list", Store.page(byIds(market.getAsJsonArray("contentIds"), f.get("appuserId")), f));
        return ok(info);
    }

    /** The short videos (articles with a videoUrl), but the one of contentId. */
    private List<JsonObject> videos(Form f, String contentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : articles()) {
            if (row.has("videoUrl") && !row.get("contentId").getAsString().equals(contentId)) {
                out.add(store.newsView(row, f.get("appuserId")));
            }
        }
        return out;
    }

    private List<JsonObject> views(List<JsonObject> rows, Form f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) out.add(store.newsView(row, f.get("appuserId")));
        return out;
    }

    /** The audio rows, of one tag when "tagId" is sent. */
    private JsonObject listenList(Form f) {
        List<JsonObject> rows = f.has("tagId")
                ? store.where("listenNews", "tagId", f.get("tagId")) : rows(store.list("listenNews"));
        return ok(Store.page(views(rows, f), f));
    }
}
