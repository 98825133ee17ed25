// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The older portal API (/app/NAME.action): answers {err, txt} for actions and {err, count, remain, data} for lists,
 * err 0 meaning OK and 2 not logged in. Its customers are the seed's users; the session is the "customerName"
 * cookie (the nickname, URL-encoded) that a login sets. Passwords arrive plain and are checked against the MD5 kept.
 */
class PortalRoutes {

    private static final String COOKIE = "customerName";

    private final Store store;

    PortalRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("portal.json");
        PortalRoutes r = new PortalRoutes(store);
        handlers.put("appuser_tj.action", r::launch);
        handlers.put("category_list.action", r::categories);
        handlers.put("ads_list.action", r::ads);
        handlers.put("news_list.action", f -> r.news(f, false));
        handlers.put("news_headLineList.action", f -> r.news(f, true));
        handlers.put("channel_list.action", f -> r.plugins("ckind", f.get("c_kind"), f));
        handlers.put("plugin_json.action", f -> r.plugins("id", f.get("pl_id"), f));
        handlers.put("news_json.action", r::newsJson);
        handlers.put("favorite_status.action", f -> r.favorite(f, false));
        handlers.put("favorite_save.action", f -> r.favorite(f, true));
        handlers.put("favorite_listNews.action", f -> r.mine(f, "portalFavorites"));
        handlers.put("comment_listNews.action", f -> r.mine(f, "portalComments"));
        handlers.put("comment_save.action", r::comment);
        handlers.put("baoliao_save.action", r::report);
        handlers.put("baoliao_vlist.action", r::reports);
        handlers.put("customer_loginphone.action", f -> r.login(f, "phone", f.get("customer.c_phone")));
        handlers.put("customer_login.action", f -> r.login(f, "nickName", f.get("customer.c_nick")));
        handlers.put("customer_save.action", r::register);
        handlers.put("customer_detail.action", r::detail);
        handlers.put("customer_mod.action", r::mod);
        handlers.put("customer_hlogout.action", r::logout);
        handlers.put("update_ds.htm", f -> store.object("portalSite").deepCopy());
    }

    static JsonObject done(int err, String txt) {
        JsonObject out = new JsonObject();
        out.addProperty("err", err);
        out.addProperty("txt", txt);
        return out;
    }

    /** The list envelope for one page (1-based "page", "pagesize" rows); every row when no page is asked. */
    private static JsonObject list(List<JsonObject> rows, Form f) {
        int size = f.has("pagesize") ? Integer.parseInt(f.get("pagesize")) : rows.size();
        int from = f.has("page") ? Math.max(0, (Integer.parseInt(f.get("page")) - 1) * size) : 0;
        int to = Math.min(rows.size(), from + size);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject row = rows.get(i).deepCopy();
            if (row.has("url")) row.addProperty("url", full(f, row.get("url").getAsString()));
            data.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("err", 0);
        out.addProperty("count", data.size());
        out.addProperty("remain", Math.max(0, rows.size() - to));
        out.add("data", data);
        return out;
    }

    /** A site-relative address on the site the request came to; a full one as it is. */
    static String full(Form f, String url) {
        return url.startsWith("/") ? f.site + url : url;
    }

    /** The logged-in customer named by the cookie; null when none. */
    JsonObject customer(Form f) {
        String nick = f.cookies.get(COOKIE);
        if (nick == null) return null;
        try {
            return store.find("users", "nickName", URLDecoder.decode(nick, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject launch(Form f) {
        JsonObject open = new JsonObject();
        for (String k : new String[]{"au_id", "au_os", "au_model", "au_ver"}) open.addProperty(k, f.get("appUser." + k));
        store.list("portalLaunches").add(open);
        return done(0, "ok");
    }

    /** {ver, content}: the channel's categories as "id@@name@@kind@@checked@@url", comma-joined; urls full. */
    private JsonObject categories(Form f) {
        JsonObject cg = store.object("portalCategories").getAsJsonObject(f.get("c_id"));
        if (cg != null) {
            JsonObject out = cg.deepCopy();
            out.addProperty("content", cg.get("content").getAsString().replace("@@/", "@@" + f.site + "/"));
            return out;
        }
        JsonObject none = new JsonObject();
        none.addProperty("ver", 0);
        none.addProperty("content", "");
        return none;
    }

    /** ad_kind 0 the start ad, 1 a list's slideshow ads and 2 its side ad (ad_pid the category); unexpired only. */
    private JsonObject ads(Form f) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : store.where("portalAds", "adKind", f.get("ad_kind"))) {
            boolean forPid = !f.has("ad_pid") || ad.get("pid").getAsString().equals(f.get("ad_pid"));
            if (forPid && ad.get("ed").getAsString().compareTo(now) > 0) rows.add(ad);
        }
        return list(rows, f);
    }

    /** A category's (n_ctid) or project's (n_projectid) news; the headline list only those marked hl. */
    private JsonObject news(Form f, boolean head) {
        List<JsonObject> rows = f.has("n_ctid") ? store.where("portalNews", "ctid", f.get("n_ctid"))
                : store.where("portalNews", "projectid", f.get("n_projectid"));
        if (head) rows.removeIf(n -> !n.has("hl") || n.get("hl").getAsInt() != 1);
        return list(rows, f);
    }

    private JsonObject plugins(String field, String value, Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("portalPlugins", field, value.isEmpty() ? "2" : value)) {
            JsonObject row = p.deepCopy();
            row.remove("ckind");
            rows.add(row);
        }
        return list(rows, f);
    }

    /** {cms}: how many comments the news has. */
    private JsonObject newsJson(Form f) {
        JsonObject out = new JsonObject();
        out.addProperty("cms", store.where("portalComments", "pid", f.get("n_id")).size());
        return out;
    }

    /** txt 1 when the news (f_pid, f_kind) is the customer's favourite; save toggles it first. */
    private JsonObject favorite(Form f, boolean toggle) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        String nick = c.get("nickName").getAsString();
        JsonObject found = null;
        for (JsonObject fav : store.where("portalFavorites", "nick", nick)) {
            if (fav.get("pid").getAsString().equals(f.get("f_pid")) && fav.get("kind").getAsString().equals(f.get("f_kind"))) found = fav;
        }
        if (toggle && found != null) {
            store.list("portalFavorites").remove(found);
            found = null;
        } else if (toggle) {
            found = new JsonObject();
            found.addProperty("nick", nick);
            found.addProperty("pid", Integer.parseInt(f.get("f_pid")));
            found.addProperty("kind", Integer.parseInt(f.get("f_kind")));
            store.list("portalFavorites").add(found);
        }
        JsonObject out = new JsonObject();
        out.addProperty("err", 0);
        out.addProperty("txt", found == null ? 0 : 1);
        return out;
    }

    /** The news the customer has favourited or commented on (rows of "portalFavorites" or "portalComments"). */
    private JsonObject mine(Form f, String marks) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("portalNews")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonObject m : store.where(marks, "nick", c.get("nickName").getAsString())) {
                if (m.get("pid").getAsString().equals(n.get("id").getAsString())) {
                    rows.add(n);
                    break;
                }
            }
        }
        return list(rows, f);
    }

    private JsonObject comment(Form f) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        String content = f.get("comment.cm_content").trim();
        if (content.isEmpty()) return done(10, "评论内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("pid", Integer.parseInt(f.get("comment.cm_pid")));
        row.addProperty("kind", Integer.parseInt(f.get("comment.cm_kind")));
        row.addProperty("nick", c.get("nickName").getAsString());
        row.addProperty("content", content);
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.list("portalComments").add(row);
        return done(0, "评论成功，审核后显示");
    }

    /** A report with its pictures (multipart "file" parts), kept under "portalReports". */
    private JsonObject report(Form f) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        if (f.get("baoliao.bl_content").trim().isEmpty()) return done(1, "请填写爆料内容");
        int id = 0;
        for (JsonElement e : store.list("portalReports")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("id", id + 1);
        row.addProperty("nick", c.get("nickName").getAsString());
        row.addProperty("name", f.get("baoliao.bl_name"));
        row.addProperty("phone", f.get("baoliao.bl_phone"));
        row.addProperty("content", f.get("baoliao.bl_content"));
        row.addProperty("files", f.files.size());
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.list("portalReports").add(row);
        return done(0, "爆料成功，感谢您的参与");
    }

    /** The customer's reports, newest first, as list rows. */
    private JsonObject reports(Form f) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("portalReports", "nick", c.get("nickName").getAsString())) {
            JsonObject row = new JsonObject();
            row.add("id", r.get("id"));
            String content = r.get("content").getAsString();
            row.addProperty("title", content.length() > 20 ? content.substring(0, 20) : content);
            row.addProperty("kind", 2);
            row.addProperty("isp", 0);
            row.addProperty("img", "");
            row.addProperty("url", "/app/baoliao_detail.action?bl_id=" + r.get("id").getAsString());
            row.addProperty("ctype", 0);
            row.addProperty("tip", "爆料");
            row.addProperty("img1", "");
            row.addProperty("img2", "");
            row.addProperty("hit", 0);
            row.add("date", r.get("date"));
            rows.add(0, row);
        }
        return list(rows, f);
    }

    /** Exactly {err, txt, nick} (the app counts the keys); sets the session cookie. txt is the nickname. */
    private JsonObject login(Form f, String field, String value) {
        JsonObject user = store.find("users", field, value);
        if (user == null || !md5(f.get("customer.c_password")).equals(user.get("passWord").getAsString())) {
            return done(1, "用户名或密码错误");
        }
        String nick = user.get("nickName").getAsString();
        try {
            f.setCookies.put(COOKIE, URLEncoder.encode(nick, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        JsonObject out = done(0, nick);
        out.addProperty("nick", nick);
        return out;
    }

    /** A new customer: nickname and phone not yet taken. */
    private JsonObject register(Form f) {
        String nick = f.get("customer.c_nick").trim();
        String phone = f.get("customer.c_phone");
        if (nick.isEmpty() || store.find("users", "nickName", nick) != null) return done(1, "该昵称已被使用");
        if (store.find("users", "phone", phone) != null) return done(1, "该手机号已注册");
        int id = 0;
        for (JsonElement e : store.list("users")) id = Math.max(id, e.getAsJsonObject().get("appuserId").getAsInt());
        JsonObject user = new JsonObject();
        user.addProperty("appuserId", String.valueOf(id + 1));
        user.addProperty("nickName", nick);
        user.addProperty("headIcon", "");
        user.addProperty("phone", phone);
        user.addProperty("passWord", md5(f.get("customer.c_password")));
        user.addProperty("deviceId", f.get("customer.c_deviceid"));
        store.list("users").add(user);
        return done(0, "注册成功");
    }

    private JsonObject detail(Form f) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        JsonObject out = new JsonObject();
        out.addProperty("err", 0);
        out.add("c_nick", c.get("nickName"));
        out.add("c_phone", c.get("phone"));
        out.addProperty("c_email", c.has("email") ? c.get("email").getAsString() : "null");
        return out;
    }

    /** Nickname and email; the password only when one is given. */
    private JsonObject mod(Form f) {
        JsonObject c = customer(f);
        if (c == null) return done(2, "请先登录");
        String nick = f.get("customer.c_nick").trim();
        JsonObject other = store.find("users", "nickName", nick);
        if (nick.isEmpty() || other != null && other != c) return done(1, "该昵称不可用");
        c.addProperty("nickName", nick);
        c.addProperty("email", f.get("customer.c_email"));
        if (!f.get("customer.c_password").isEmpty()) c.addProperty("passWord", md5(f.get("customer.c_password")));
        try {
            f.setCookies.put(COOKIE, URLEncoder.encode(nick, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return done(0, "修改成功");
    }

    /** Ends the session: the cookie is sent back expired. */
    private JsonObject logout(Form f) {
        f.setCookies.put(COOKIE, "; Expires=Thu, 01-Jan-1970 00:00:10 GMT");
        return done(0, "已退出登录");
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
