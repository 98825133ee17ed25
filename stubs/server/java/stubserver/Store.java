// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server's data, in memory: the seed's lists as Gson trees, plus what requests write. Per-user
 * marks (collect, like, read, share, comment: contentIds; media, users: followed ids) live under
 * "marks" keyed by appuserId; a news row's userState is computed from them.
 */
public class Store {

    /** Rows per page; the app sends a 1-based page and no size. */
    public static final int PAGE_SIZE = 5;

    private final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store fromSeed() throws IOException {
        return new Store(load("seed.json"));
    }

    /** Adds the top-level entries of another seed file (stubserver/NAME) of one part of the API. */
    void seed(String name) {
        try {
            for (Map.Entry<String, JsonElement> e : load(name).entrySet()) data.add(e.getKey(), e.getValue());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject load(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IOException("stubserver/" + name + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The whole state: the seed's lists and objects, changed by the writes. */
    public JsonObject data() {
        return data;
    }

    /** A top-level list, created empty when absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** The first item of a list whose field, as a string, equals value; null when none. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The items of a list whose field, as a string, equals value, in list order. */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    public JsonObject user(String appuserId) {
        return appuserId.isEmpty() ? null : find("users", "appuserId", appuserId);
    }

    /** The user's marks of this kind, created empty when absent. */
    public JsonArray marks(String appuserId, String kind) {
        JsonObject all = object("marks");
        if (!all.has(appuserId)) all.add(appuserId, new JsonObject());
        JsonObject mine = all.getAsJsonObject(appuserId);
        if (!mine.has(kind)) mine.add(kind, new JsonArray());
        return mine.getAsJsonArray(kind);
    }

    public boolean marked(String appuserId, String kind, String id) {
        JsonObject mine = object("marks").getAsJsonObject(appuserId);
        if (mine == null || !mine.has(kind)) return false;
        for (JsonElement e : mine.getAsJsonArray(kind)) {
            if (e.getAsString().equals(id)) return true;
        }
        return false;
    }

    /** How many users have id in their marks of this kind (e.g. followers of a user). */
    public int markedBy(String kind, String id) {
        int n = 0;
        for (String userId : object("marks").keySet()) {
            if (marked(userId, kind, id)) n++;
        }
        return n;
    }

    /** A user as the app reads it (no password). */
    public JsonObject userView(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("passWord");
        out.addProperty("fsNum", markedBy("users", user.get("appuserId").getAsString()));
        return out;
    }

    /** A user as a Follower row seen by viewerId: attentionState 1 when viewerId follows the user. */
    public JsonObject followerView(JsonObject user, String viewerId) {
        String id = user.get("appuserId").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("appuserId", id);
        out.add("nickname", user.get("nickName"));
        out.add("photo", user.get("headIcon"));
        out.add("mood", user.get("mood"));
        out.addProperty("fsNum", markedBy("users", id));
        out.addProperty("fbNum", where("news", "appuserId", id).size());
        out.addProperty("attentionState", marked(viewerId, "users", id) ? 1 : 0);
        return out;
    }

    /**
     * A news row as the app reads it: userState for this user, author from its media account or poster,
     * picsrc never null, and a banner's or notice's data (a list of contentIds) expanded into rows, a leader row's
     * (type 3: a list of specialIds) into its leader columns.
     */
    public JsonObject newsView(JsonObject row, String appuserId) {
        JsonObject out = row.deepCopy();
        String id = row.get("contentId").getAsString();
        if (!out.has("picsrc")) out.addProperty("picsrc", "");
        if (row.has("mediaId")) {
            JsonObject media = find("media", "mediaId", row.get("mediaId").getAsString());
            JsonObject author = new JsonObject();
            author.addProperty("authorId", media.get("mediaId").getAsString());
            author.addProperty("ly", media.get("title").getAsString());
            author.add("title", media.get("title"));
            author.add("desc", media.get("desc"));
            author.add("showicon", media.get("showicon"));
            out.add("author", author);
        } else if (row.has("appuserId")) {
            out.add("author", followerView(user(row.get("appuserId").getAsString()), appuserId));
        }
        JsonObject state = new JsonObject();
        boolean followed = row.has("mediaId") ? marked(appuserId, "media", row.get("mediaId").getAsString())
                : row.has("appuserId") && marked(appuserId, "users", row.get("appuserId").getAsString());
        state.addProperty("attentionState", followed ? 1 : 0);
        for (String kind : new String[]{"comment", "read", "collect", "like", "share"}) {
            state.addProperty(kind + "State", marked(appuserId, kind, id) ? 1 : 0);
        }
        out.add("userState", state);
        if (row.has("data") && row.get("data").isJsonArray()) {
            JsonArray data = new JsonArray();
            for (JsonElement e : row.getAsJsonArray("data")) {
                boolean ref = e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
                boolean leaders = row.has("type") && row.get("type").getAsInt() == 3;
                data.add(!ref ? e : leaders ? find("leaderColumns", "specialId", e.getAsString())
                        : newsView(find("news", "contentId", e.getAsString()), appuserId));
            }
            out.add("data", data);
        }
        return out;
    }

    /** The page asked for (1-based "page"); every row when the request has no page. */
    public static JsonArray page(List<? extends JsonElement> rows, Form form) {
        JsonArray out = new JsonArray();
        int from = 0;
        int to = rows.size();
        if (form.has("page")) {
            int page = Integer.parseInt(form.get("page").trim());
            from = Math.max(0, (page - 1) * PAGE_SIZE);
            to = Math.min(rows.size(), from + PAGE_SIZE);
        }
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
