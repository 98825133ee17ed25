// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The older site's pages (/app/NAME.action) that its screens show in a WebView: plain HTML built from the stored data
 * and the request. A link to one of the app's screens is the page-script bridge call that the app's JavaScriptImpl
 * answers (openActivity, webControl, sendSms); the session is PortalRoutes' cookie. Addresses are on the site that
 * the request came to.
 */
class PortalPages {

    private final Store store;
    private final PortalRoutes portal;

    private PortalPages(Store store) {
        this.store = store;
        this.portal = new PortalRoutes(store);
    }

    static void register(Map<String, Router.Page> pages, Store store) {
        PortalPages p = new PortalPages(store);
        pages.put("main_index.action", p::home);
        pages.put("bz_index.action", p::papers);
        pages.put("friendpub_index.action", p::posts);
        pages.put("plugin_list2.action", p::plugins);
        pages.put("main_UserInfo.action", p::userInfo);
        pages.put("news_detail.action", f -> p.detail(f, "portalNews", "n_id", true));
        pages.put("ads_detail.action", f -> p.detail(f, "portalAds", "ad_id", false));
        pages.put("baoliao_detail.action", f -> p.detail(f, "portalReports", "bl_id", false));
        pages.put("comment_list.action", p::comments);
        pages.put("customer_invite.action", p::invite);
        pages.put("customer_invited.action", p::invited);
        pages.put("customer_me.action", p::me);
        pages.put("customer_findpwd.action", p::findPassword);
    }

    /** Text for an HTML page or attribute. */
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A quoted script string. */
    private static String js(String s) {
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\u003c") + "'";
    }

    /** A page with this title and body, both as HTML; also the frame of StubServer's row pages. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String p(String html) {
        return "<p>" + html + "</p>";
    }

    private static String link(String href, String text) {
        return "<a href=\"" + esc(href) + "\">" + esc(text) + "</a>";
    }

    /** A link that runs this script, as the site's pages open the app's screens. */
    private static String call(String script, String text) {
        return "<a href=\"javascript:void(0)\" onclick=\"" + esc(script) + "\">" + esc(text) + "</a>";
    }

    /** The bridge call that opens screen cn (".activity.X") with its "param" extra, as CommonUtil.openActivity does. */
    private static String open(String cn, String param) {
        return "JavaScriptImpl.openActivity(" + js(cn) + "," + js(param) + ")";
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsString() : "";
    }

    private static int number(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsInt() : 0;
    }

    /** 首页: each channel (its news lists) and its categories, then the headline news. */
    private String home(Form f) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> channel : store.object("portalCategories").entrySet()) {
            JsonObject cg = channel.getValue().getAsJsonObject();
            String name = text(cg, "name");
            b.append("<h2>").append(call(open(".activity.ListViewsActivity", name + "@@" + channel.getKey()), name)).append("</h2>");
            for (String category : cg.get("content").getAsString().split(",")) {
                String[] c = category.split("@@", -1); // id, name, kind (1 a news list, else a page), checked, url
                b.append(p("1".equals(c[2]) ? call(open(".activity.ListViewActivity", c[1] + "@@cg@@" + c[0]), c[1])
                        : link(PortalRoutes.full(f, c[4]), c[1])));
            }
        }
        b.append("<h2>头条</h2>");
        for (JsonObject n : store.where("portalNews", "hl", "1")) b.append(p(link(PortalRoutes.full(f, text(n, "url")), text(n, "title"))));
        return page("首页", b.toString());
    }

    /** 日报·晨刊: the paper issues. */
    private String papers(Form f) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : store.list("paperIssues")) {
            JsonObject issue = e.getAsJsonObject();
            b.append(p(link(text(issue, "linkUrl"), text(issue, "title"))));
        }
        return page("日报·晨刊", b.toString());
    }

    /** 朋友圈: the users' posts (news rows of a forum section), newest first. */
    private String posts(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            if (e.getAsJsonObject().has("lyId")) rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> text(b, "datetime").compareTo(text(a, "datetime")));
        StringBuilder b = new StringBuilder();
        for (JsonObject post : rows) {
            JsonObject user = store.user(text(post, "appuserId"));
            b.append(p(link(text(post, "linkUrl"), text(post, "title"))))
                    .append(p(esc((user == null ? "" : text(user, "nickName") + " ") + text(post, "datetime"))))
                    .append(p(esc(text(post, "summary"))));
        }
        return page("朋友圈", b.toString());
    }

    /** 便民: the plug-ins of the channel list, each opening its screen with its own param. */
    private String plugins(Form f) {
        StringBuilder b = new StringBuilder();
        for (JsonObject plugin : store.where("portalPlugins", "ckind", "2")) {
            b.append(p(call(open(text(plugin, "cn"), text(plugin, "pa")), text(plugin, "title"))));
        }
        return page("便民", b.toString());
    }

    /** 我的: the session's customer and the user-centre screens; without a session, the login. */
    private String userInfo(Form f) {
        JsonObject c = portal.customer(f);
        if (c == null) return page("我的", p(call(open(".activity.UserLoginActivity", ""), "点击登陆")));
        return page("我的", p(esc(text(c, "nickName"))) + p(esc(text(c, "phone")))
                + p(call(open(".activity.UserModActivity", ""), "修改资料"))
                + p(call(open(".activity.BaoLiaoActivity", ""), "我要爆料"))
                + p(call(open(".activity.CommonWebViewActivity", "邀请好友@@" + f.site + "/app/customer_invite.action@@@@1"), "邀请好友"))
                + p(call(open(".activity.CommonWebViewActivity", "我的邀请人@@" + f.site + "/app/customer_invited.action@@@@0"), "我的邀请"))
                + p(call(open(".activity.PushHistoryActivity", ""), "推送历史"))
                + p(call(open(".activity.SetActivity", ""), "设置")));
    }

    /** A stored news, ad or report (by its id); a news page also reports its row to the app (webControl). */
    private String detail(Form f, String list, String idField, boolean control) {
        JsonObject row = store.find(list, "id", f.get(idField));
        if (row == null) return null;
        String title = row.has("title") ? text(row, "title") : "网友爆料";
        String body = (row.has("date") ? p(esc(text(row, "date"))) : "") + p(esc(text(row, "content")));
        if (control) {
            body += "<script>if (window.JavaScriptImpl) JavaScriptImpl.webControl(" + number(row, "id") + ","
                    + number(row, "kind") + "," + number(row, "canTo") + "," + number(row, "canCm") + ","
                    + number(row, "canCms") + "," + number(row, "canFa") + "," + number(row, "canSh") + ","
                    + js(title) + "," + js(text(row, "img")) + "," + js(PortalRoutes.full(f, text(row, "url"))) + ");</script>";
        }
        return page(esc(title), body);
    }

    /** The comments of one item (cm_kind, cm_pid), newest first. */
    private String comments(Form f) {
        List<JsonObject> rows = store.where("portalComments", "pid", f.get("cm_pid"));
        rows.removeIf(r -> !text(r, "kind").equals(f.get("cm_kind")));
        rows.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        StringBuilder b = new StringBuilder(rows.isEmpty() ? p("暂无评论") : "");
        for (JsonObject cm : rows) {
            b.append(p(esc(text(cm, "nick") + " " + text(cm, "date")))).append(p(esc(text(cm, "content"))));
        }
        return page("评论", b.toString());
    }

    /** The customer's invite code and the text that goes with it. */
    private String invite(Form f) {
        JsonObject c = portal.customer(f);
        if (c == null) return page("邀请好友", p("请先登录"));
        String code = text(c, "invite");
        return page("邀请好友", p(esc("我的邀请码：" + code)) + p(esc("下载客户端，注册时填写我的邀请码 " + code + "，一起赚积分")));
    }

    /** The customers who entered this customer's invite code. */
    private String invited(Form f) {
        JsonObject c = portal.customer(f);
        if (c == null) return page("我的邀请", p("请先登录"));
        StringBuilder b = new StringBuilder();
        for (JsonObject record : store.where("invites", "inviter", text(c, "appuserId"))) {
            JsonObject user = store.user(text(record, "invitee"));
            if (user != null) b.append(p(esc(text(user, "nickName"))));
        }
        return page("我的邀请", b.length() == 0 ? p("还没有好友填写您的邀请码") : b.toString());
    }

    /** The customer's details. */
    private String me(Form f) {
        JsonObject c = portal.customer(f);
        if (c == null) return page("我的资料", p("请先登录"));
        return page("我的资料", p(esc("昵称：" + text(c, "nickName"))) + p(esc("手机：" + text(c, "phone")))
                + (c.has("email") ? p(esc("邮箱：" + text(c, "email"))) : "") + p(esc("等级：" + text(c, "level") + "，积分：" + text(c, "score"))));
    }

    /** Phone, SMS code and new password; 获取验证码 asks the app to send the code. No code is sent here, so a submit is refused. */
    private String findPassword(Form f) {
        return page("找回密码", (f.has("code") ? p("验证码错误") : "")
                + "<form method=\"post\" action=\"customer_findpwd.action\">"
                + p("手机号 <input id=\"tel\" name=\"tel\">")
                + p(call("JavaScriptImpl.sendSms(document.getElementById('tel').value)", "获取验证码"))
                + p("验证码 <input name=\"code\">") + p("新密码 <input type=\"password\" name=\"pwd\">")
                + p("<input type=\"submit\" value=\"提交\">") + "</form>");
    }
}
