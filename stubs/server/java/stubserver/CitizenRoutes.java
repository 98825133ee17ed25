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

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Citizen participation: the report circle ("reports", newest first, each with the ids of the users who praised it;
 * "reportComments"), reports to the paper (kept as news rows marked "baoliao"), politics questions (seed.json's
 * "questions"), and votes ("votes", one "voteRecords" row per user and vote; counts are computed from them).
 */
class CitizenRoutes {

    private final Store store;

    private CitizenRoutes(Store store) {
        this.store = store;
    }

    /**
     * Loads citizen.json, then moves its "citizenNews" rows into the shared "news" list and drops
     * that key. The alias below copies whatever handler is already under "achieveQuestionList", so
     * this must run after the code that registers that name.
     */
    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("citizen.json");
        for (JsonElement row : store.data().remove("citizenNews").getAsJsonArray()) store.list("news").add(row);
        CitizenRoutes r = new CitizenRoutes(store);
        handlers.put("report", r::report);
        handlers.put("achieveReport", r::reports);
        handlers.put("achieveAppuserReportInfo", r::reportInfo);
        handlers.put("handleReport", r::handleReport);
        handlers.put("achieveCommentReport", r::reportComments);
        handlers.put("commentReport", r::commentReport);
        handlers.put("releaseBaoliao", r::releaseBaoliao);
        handlers.put("achieveMyRelease", r::myRelease);
        handlers.put("achieveQuestionTypeList", f -> ok(store.list("questionTypes")));
        handlers.put("achieveAcceptList", f -> ok(store.list("acceptUnits")));
        handlers.put("achieveMoreQuestionList", handlers.get("achieveQuestionList"));
        handlers.put("achieveCommonQuestionList", r::commonQuestions);
        handlers.put("achieveMyQuestionList", r::myQuestions);
        handlers.put("releaseQuestion", r::releaseQuestion);
        handlers.put("achieveVoteInfo", r::voteInfo);
        handlers.put("voteForOption", r::vote);
    }

    /**
     * Minute precision in the JVM's default time zone, e.g. "2024-05-01 09:30"; every row this
     * class writes uses it.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * Takes the largest existing id plus one, so ids 3 and 7 give 8 and an empty list gives 1;
     * gaps left by removed rows are not reused. Each row of the list must carry the field as a
     * number, or getAsInt fails.
     */
    private int nextId(String list, String field) {
        int id = 0;
        for (JsonElement e : store.list(list)) id = Math.max(id, e.getAsJsonObject().get(field).getAsInt());
        return id + 1;
    }

    /**
     * Shorthand for the answers here that carry no data, only a result code and a message.
     */
    private static JsonObject message(int result, String message) {
        return answer(result, message, JsonNull.INSTANCE);
    }

    /** A post as the app reads it: its author's name and icon, counts, and whether this user praised it. */
    private JsonObject reportView(JsonObject row, String appuserId) {
        // Works on a copy, so removing praisedBy and adding the view fields never changes the
        // stored row.
        JsonObject out = row.deepCopy();
        JsonArray praisedBy = out.remove("praisedBy").getAsJsonArray();
        // The author is looked up by the row's reprotAppuserId key, the same spelling report()
        // writes.
        JsonObject author = store.user(row.get("reprotAppuserId").getAsString());
        out.add("nickname", author.get("nickName"));
        out.add("headIcon", author.get("headIcon"));
        out.addProperty("praiseCount", praisedBy.size());
        // praisedBy holds ids as string primitives, so the viewer's id is wrapped the same way for
        // JsonArray.contains to match it.
        out.addProperty("praiseState", praisedBy.contains(new JsonPrimitive(appuserId)) ? 1 : 0);
        out.addProperty("commentCount", store.where("reportComments", "reportId", row.get("reportId").getAsString()).size());
        return out;
    }

    /** appuserId, content, phone and picture files. */
    private JsonObject report(Form f) {
        if (store.user(f.get("appuserId")) == null) return message(401, "请先登录");
        if (f.get("content").trim().isEmpty()) return message(201, "请输入内容");
        // Only the file names are used: each upload becomes an object whose url is the report
        // folder plus the name.
        JsonArray pics = new JsonArray();
        for (Form.Upload file : f.files) {
            JsonObject pic = new JsonObject();
            pic.addProperty("url", "http://cdn.newsapp.example/upload/report/" + file.fileName);
            pics.add(pic);
        }
        JsonObject row = new JsonObject();
        // Stored as a number, while the author id and phone are stored as the strings the form
        // sent.
        row.addProperty("reportId", nextId("reports", "reportId"));
        row.addProperty("reprotAppuserId", f.get("appuserId"));
        row.addProperty("content", f.get("content").trim());
        row.addProperty("phone", f.get("phone"));
        row.add("picsrc", pics);
        row.addProperty("datetime", now());
        // Starts empty; praises are added and removed by handleReport, and reportView turns the
        // array into praiseCount and praiseState.
        row.add("praisedBy", new JsonArray());
        store.list("reports").add(row);
        return message(200, "发布成功");
    }

    /** Newest first; reprotAppuserId "" means every author's posts. */
    private JsonObject reports(Form f) {
        String author = f.get("reprotAppuserId");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = store.list("reports");
        // Rows are appended as they are posted, so walking the array backwards yields newest first
        // before paging.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (author.isEmpty() || row.get("reprotAppuserId").getAsString().equals(author)) {
                // praiseState in each view is for the requesting appuserId, not the author.
                rows.add(reportView(row, f.get("appuserId")));
            }
        }
        return ok(Store.page(rows, f));
    }

    private JsonObject reportInfo(Form f) {
        JsonObject row = store.find("reports", "reportId", f.get("reportId"));
        if (row == null) return message(404, "内容不存在");
        return ok(reportView(row, f.get("appuserId")));
    }

    /** state 1 praises, 3 takes the praise back, 2 reports the post to the editors. */
    private JsonObject handleReport(Form f) {
        String user = f.get("appuserId");
        if (store.user(user) == null) return message(401, "请先登录");
        JsonObject row = store.find("reports", "reportId", f.get("reportId"));
        if (row == null) return message(404, "内容不存在");
        JsonArray praisedBy = row.getAsJsonArray("praisedBy");
        JsonPrimitive id = new JsonPrimitive(user);
        // The contains check keeps at most one praise per user. Removing an id that is absent
        // leaves the array unchanged. Complaints are not deduplicated, so reporting twice adds two
        // rows.
        switch (f.get("state")) {
            case "1":
                if (!praisedBy.contains(id)) praisedBy.add(id);
                return message(200, "点赞成功");
            case "3":
                praisedBy.remove(id);
                return message(200, "已取消点赞");
            case "2":
                JsonObject complaint = new JsonObject();
                complaint.addProperty("reportId", row.get("reportId").getAsInt());
                complaint.addProperty("appuserId", user);
                complaint.addProperty("datetime", now());
                store.list("reportComplaints").add(complaint);
                return message(200, "举报成功");
            default:
                return message(400, "参数错误");
        }
    }

    /** Newest first. */
    private JsonObject reportComments(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("reportComments", "reportId", f.get("reportId"))) {
            JsonObject user = store.user(c.get("appuserId").getAsString());
            JsonObject row = new JsonObject();
            row.add("nickname", user.get("nickName"));
            row.add("headIcon", user.get("headIcon"));
            row.add("content", c.get("content"));
            row.add("datetime", c.get("datetime"));
            // Inserting at the front reverses the order that where returns them in.
            rows.add(0, row);
        }
        return ok(Store.page(rows, f));
    }

    private JsonObject commentReport(Form f) {
        if (store.user(f.get("appuserId")) == null) return message(401, "请先登录");
        if (store.find("reports", "reportId", f.get("reportId")) == null) return message(404, "内容不存在");
        String content = f.get("content").trim();
        // The length is counted in UTF-16 chars after trimming, so 160 spaces around one character
        // pass as a comment of length 1.
        if (content.isEmpty() || content.length() > 160) return message(201, "评论内容应为1至160个字符");
        JsonObject comment = new JsonObject();
        // Parsed to an int so the comment's reportId has the same number type that report() gives
        // the post.
        comment.addProperty("reportId", Integer.parseInt(f.get("reportId")));
        comment.addProperty("appuserId", f.get("appuserId"));
        comment.addProperty("content", content);
        comment.addProperty("datetime", now());
        store.list("reportComments").add(comment);
        return message(200, "评论成功");
    }

    /** appuserId, title, content, phone and picture files; kept as a news row of its sender, shown in "my reports". */
    private JsonObject releaseBaoliao(Form f) {
        if (store.user(f.get("appuserId")) == null) return message(401, "请先登录");
        if (f.get("title").trim().isEmpty() || f.get("content").trim().isEmpty()) return message(201, "请填写标题和内容");
        // Ids come from the whole news list, including rows seeded by this and other route
        // classes, so a report never reuses a news id.
        int id = nextId("news", "contentId");
        StringBuilder pics = new StringBuilder();
        for (Form.Upload file : f.files) {
            // Joins URLs with ";" and no trailing separator: a.jpg and b.jpg give
            // ".../baoliao/a.jpg;.../baoliao/b.jpg", and no files give "".
            pics.append(pics.length() == 0 ? "" : ";").append("http://cdn.newsapp.example/upload/baoliao/").append(file.fileName);
        }
        JsonObject row = new JsonObject();
        row.addProperty("contentId", id);
        // myRelease picks out these rows only by the presence of this key, not by its value.
        row.addProperty("baoliao", true);
        row.addProperty("appuserId", f.get("appuserId"));
        // 1 when no picture was sent, otherwise 2; the same empty-string test as the separator
        // logic above.
        row.addProperty("displayType", pics.length() == 0 ? 1 : 2);
        row.addProperty("outType", 1);
        row.addProperty("commentFlag", 0);
        row.addProperty("title", f.get("title").trim());
        row.addProperty("summary", f.get("content").trim());
        row.addProperty("phone", f.get("phone"));
        row.addProperty("datetime", now());
        row.addProperty("picsrc", pics.toString());
        for (String count : new String[]{"clickCount", "likeCount", "commentCount", "collectCount", "shareCount"}) {
            row.addProperty(count, 0);
        }
        row.addProperty("linkUrl", "http://cp.newsapp.example:8082/portal/static/baoliao/" + id + ".html");
        store.list("news").add(row);
        return message(200, "爆料成功");
    }

    /** The user's reports, newest first. */
    private JsonObject myRelease(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("news", "appuserId", f.get("appuserId"))) {
            if (row.has("baoliao")) rows.add(0, store.newsView(row, f.get("appuserId")));
        }
        return ok(Store.page(rows, f));
    }

    private JsonObject questionView(JsonObject q) {
        JsonObject row = q.deepCopy();
        // Replaces the numeric type with the whole matching questionTypes row. If none matches,
        // Gson stores JSON null.
        row.add("questionType", store.find("questionTypes", "type", q.get("type").getAsString()));
        return row;
    }

    private JsonObject commonQuestions(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        // Order follows commonQuestionIds, not the questions list.
        for (JsonElement id : store.list("commonQuestionIds")) {
            rows.add(questionView(store.find("questions", "questionId", id.getAsString())));
        }
        return ok(Store.page(rows, f));
    }

    /** The user's questions, newest first, of one type when "type" is sent. */
    private JsonObject myQuestions(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : store.where("questions", "appuserId", f.get("appuserId"))) {
            // Without a "type" field every one of the user's questions passes.
            if (!f.has("type") || q.get("type").getAsString().equals(f.get("type"))) rows.add(0, questionView(q));
        }
        return ok(Store.page(rows, f));
    }

    /** title, content, type, [acceptId], name, phone, isOpen (1 public, 2 not) and picture files. */
    private JsonObject releaseQuestion(Form f) {
        if (store.user(f.get("appuserId")) == null) return message(401, "请先登录");
        if (f.get("title").trim().isEmpty() || f.get("content").trim().isEmpty()) return message(201, "请填写标题和内容");
        // The type must be one of questionTypes; this check runs before type is parsed as an int
        // below.
        if (store.find("questionTypes", "type", f.get("type")) == null) return message(202, "请选择问政类型");
        int id = nextId("questions", "questionId");
        JsonObject q = new JsonObject();
        q.addProperty("questionId", id);
        q.addProperty("type", Integer.parseInt(f.get("type")));
        q.addProperty("appuserId", f.get("appuserId"));
        q.addProperty("acceptId", f.get("acceptId"));
        q.addProperty("title", f.get("title").trim());
        q.addProperty("content", f.get("content").trim());
        q.addProperty("name", f.get("name"));
        q.addProperty("phone", f.get("phone"));
        // isOpen must be sent as a whole number, since it is parsed with Integer.parseInt.
        q.addProperty("isOpen", Integer.parseInt(f.get("isOpen")));
        q.addProperty("pictures", f.files.size());
        q.addProperty("datetime", now());
        q.addProperty("questionState", 1);
        q.addProperty("answerState", 0);
        q.addProperty("linkUrl", "http://cp.newsapp.example:8082/portal/static/question/" + id + ".html");
        q.addProperty("shareUrl", "http://share.newsapp.example/question/" + id + ".html");
        // Builds a new array with this question first and the stored ones after it, then replaces
        // "questions". That list therefore stays newest first, unlike the other lists, which are
        // appended to.
        JsonArray questions = new JsonArray();
        questions.add(q);
        questions.addAll(store.list("questions"));
        store.data().add("questions", questions);
        return message(200, "提交成功，请等待受理");
    }

    /**
     * Counts voteRecords of one vote. A null optionId counts all of them: records for options A, A
     * and B give 2 for A and 3 for null.
     */
    private int votes(String contentId, String optionId) {
        int n = 0;
        for (JsonObject v : store.where("voteRecords", "contentId", contentId)) {
            if (optionId == null || v.get("optionId").getAsString().equals(optionId)) n++;
        }
        return n;
    }

    /** flag 1 in entry order, 2 by votes; a keyword matches a name or an entry number. */
    private JsonObject voteInfo(Form f) {
        JsonObject vote = store.find("votes", "contentId", f.get("contentId"));
        if (vote == null) return message(404, "投票不存在");
        // The copy lets options be removed and num be added without touching the stored vote.
        JsonObject info = vote.deepCopy();
        JsonArray options = info.remove("options").getAsJsonArray();
        List<JsonObject> rows = new ArrayList<>();
        // An empty keyword matches every option, since every name contains the empty string.
        String keyword = f.get("keyword");
        for (JsonElement e : options) {
            JsonObject option = e.getAsJsonObject();
            option.addProperty("num", votes(f.get("contentId"), option.get("optionId").getAsString()));
            // Names match on any substring, entry numbers (bianhao) only exactly.
            if (option.get("name").getAsString().contains(keyword) || option.get("bianhao").getAsString().equals(keyword)) {
                rows.add(option);
            }
        }
        // Sorts by descending count. List.sort is stable, so options with equal votes keep their
        // entry order.
        if ("2".equals(f.get("flag"))) rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("num").getAsInt()));
        // bmNum and totalNum count every option and record of the vote, not only those the keyword
        // matched. Paging is applied last, to the filtered and sorted rows.
        info.addProperty("bmNum", options.size());
        info.addProperty("totalNum", votes(f.get("contentId"), null));
        info.add("optionList", Store.page(rows, f));
        return ok(info);
    }

    /** One vote per user and vote, only while it runs (voteState 2). */
    private JsonObject vote(Form f) {
        String user = f.get("appuserId");
        if (store.user(user) == null) return message(401, "请先登录");
        JsonObject vote = store.find("votes", "contentId", f.get("contentId"));
        if (vote == null) return message(404, "投票不存在");
        int state = vote.get("voteState").getAsInt();
        // voteState 1 means not started, and any value other than 1 or 2 is answered as ended.
        if (state != 2) return message(201, state == 1 ? "投票暂未开始" : "投票已结束");
        boolean known = false;
        // The option must belong to this vote; every option is checked, with no early exit.
        for (JsonElement e : vote.getAsJsonArray("options")) {
            known |= e.getAsJsonObject().get("optionId").getAsString().equals(f.get("optionId"));
        }
        if (!known) return message(404, "选项不存在");
        // A user gets one record per vote whatever option they chose, so a second vote is refused
        // even for a different option.
        for (JsonObject v : store.where("voteRecords", "contentId", f.get("contentId"))) {
            if (v.get("appuserId").getAsString().equals(user)) return message(202, "您已投过票");
        }
        JsonObject record = new JsonObject();
        // Taken from the stored vote rather than the form, so it keeps the vote's own number type.
        record.addProperty("contentId", vote.get("contentId").getAsInt());
        record.addProperty("optionId", f.get("optionId"));
        record.addProperty("appuserId", user);
        store.list("voteRecords").add(record);
        return message(200, "投票成功");
    }
}
