// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * City services: the departments' channels and articles, the bank's bill-payment parameters, and the lessons.
 * Department articles ("deptNews") join "news", so their channels also list through achieveChannelData.
 * Lessons belong to a group ("lessonGroups", tagId), and groups to a lesson type (typeId).
 */
class ServiceRoutes {

    private final Store store;

    private ServiceRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("service.json");
        store.list("news").addAll(store.list("deptNews"));
        store.data().remove("deptNews");
        ServiceRoutes r = new ServiceRoutes(store);
        handlers.put("achieveDeptChannelList", f -> ok(r.deptChannels(f)));
        handlers.put("achieveDeptNewsList", r::deptNews);
        handlers.put("getCcbParam", r::ccbParam);
        handlers.put("achieveLearningVideoList", r::lessons);
        Router.Handler articleVideos = handlers.get("achieveRelevantVideoList");
        handlers.put("achieveRelevantVideoList", f -> f.has("fileId") ? r.relatedLessons(f) : articleVideos.handle(f));
    }

    private JsonArray deptChannels(Form f) {
        JsonArray out = new JsonArray();
        for (JsonObject channel : store.where("deptChannels", "deptId", f.get("deptId"))) out.add(channel);
        return out;
    }

    private JsonObject deptNews(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("news", "channelId", f.get("channelId"))) {
            rows.add(store.newsView(row, f.get("appuserId")));
        }
        return ok(Store.page(rows, f));
    }

    /** The bank page's address for this user, with the merchant's parameters; type "1" is bill payment. */
    private JsonObject ccbParam(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject ccb = store.object("ccb");
        try {
            String url = ccb.get("payUrl").getAsString()
                    + "?MERCHANTID=" + ccb.get("merchantId").getAsString()
                    + "&POSID=" + ccb.get("posId").getAsString()
                    + "&BRANCHID=" + ccb.get("branchId").getAsString()
                    + "&USERID=" + URLEncoder.encode(f.get("appuserId"), "UTF-8")
                    + "&TYPE=" + URLEncoder.encode(f.get("type"), "UTF-8");
            return ok(new JsonPrimitive(url));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** flag "1": the groups of lesson type tagId, each with its lessons; flag "2": the lessons of group tagId. */
    private JsonObject lessons(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(f.get("flag"))) {
            for (JsonObject group : store.where("lessonGroups", "typeId", f.get("tagId"))) {
                JsonObject row = group.deepCopy();
                JsonArray list = new JsonArray();
                for (JsonObject lesson : store.where("lessons", "tagId", group.get("tagId").getAsString())) list.add(lesson);
                row.add("list", list);
                rows.add(row);
            }
        } else {
            rows.addAll(store.where("lessons", "tagId", f.get("tagId")));
        }
        return ok(Store.page(rows, f));
    }

    /** The other lessons of the lesson's group. */
    private JsonObject relatedLessons(Form f) {
        JsonObject lesson = store.find("lessons", "fileId", f.get("fileId"));
        if (lesson == null) return answer(404, "课程不存在", JsonNull.INSTANCE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject other : store.where("lessons", "tagId", lesson.get("tagId").getAsString())) {
            if (other != lesson) rows.add(other);
        }
        return ok(Store.page(rows, f));
    }
}
