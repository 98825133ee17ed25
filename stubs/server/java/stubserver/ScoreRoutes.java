// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Router.answer;
import static stubserver.Router.ok;

/**
 * Points (the user's "score", also spent as coins): "scoreRecords", oldest first, {appuserId, date, score, flag 1
 * earned / 2 spent, signState 1 for a daily sign-in, desc}, one sign-in a day; coupons bought with points
 * ("couponExchanges") become the user's "coupons" {couponId, appuserId, coupon, useCondition, state 0 unused}; coin
 * packages ("scorePrices") are sold as unpaid orders (orderType 2) in "orders"; advertising applications
 * ("adApplies") need the phone's SMS code.
 */
class ScoreRoutes {

    private static final int SIGN_SCORE = 5;

    private final Store store;

    private ScoreRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("score.json");
        ScoreRoutes r = new ScoreRoutes(store);
        handlers.put("achievePersonalScore", r::personalScore);
        handlers.put("signInByDay", r::signIn);
        handlers.put("achieveScoreRecord", r::scoreRecord);
        handlers.put("achieveCouponExchangeList", f -> ok(Store.page(r.all("couponExchanges"), f)));
        handlers.put("exchangeCoupon", r::exchangeCoupon);
        handlers.put("getCouponInfoByAppuser",
                f -> ok(Store.page(store.where("coupons", "appuserId", f.get("appuserId")), f)));
        handlers.put("achieveScorePriceList", f -> ok(store.list("scorePrices")));
        handlers.put("getScoreOrderInfo", r::scoreOrder);
        handlers.put("applyAd", r::applyAd);
    }

    private List<JsonElement> all(String list) {
        List<JsonElement> rows = new ArrayList<>();
        store.list(list).forEach(rows::add);
        return rows;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private JsonObject personalScore(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.add("allScore", user.get("score"));
        return ok(info);
    }

    /** Adds points to (flag 1) or takes them from (flag 2) the user, with a record. */
    private void record(JsonObject user, int score, int flag, String desc, int signState) {
        long total = user.get("score").getAsLong();
        user.addProperty("score", flag == 1 ? total + score : total - score);
        JsonObject row = new JsonObject();
        row.add("appuserId", user.get("appuserId"));
        row.addProperty("date", now("yyyy-MM-dd HH:mm"));
        row.addProperty("score", score);
        row.addProperty("flag", flag);
        row.addProperty("signState", signState);
        row.addProperty("desc", desc);
        store.list("scoreRecords").add(row);
    }

    private JsonObject signIn(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        String today = now("yyyy-MM-dd");
        for (JsonObject row : store.where("scoreRecords", "appuserId", f.get("appuserId"))) {
            if (row.get("signState").getAsInt() == 1 && row.get("date").getAsString().startsWith(today)) {
                return answer(201, "今天已经签到过了", JsonNull.INSTANCE);
            }
        }
        record(user, SIGN_SCORE, 1, "每日签到", 1);
        return answer(200, "签到成功", JsonNull.INSTANCE);
    }

    /** {record: the page of the user's records, newest first; get, use: the points earned and spent in all}. */
    private JsonObject scoreRecord(Form f) {
        List<JsonObject> rows = store.where("scoreRecords", "appuserId", f.get("appuserId"));
        Collections.reverse(rows);
        int get = 0;
        int use = 0;
        for (JsonObject row : rows) {
            if (row.get("flag").getAsInt() == 1) get += row.get("score").getAsInt();
            else use += row.get("score").getAsInt();
        }
        JsonObject info = new JsonObject();
        info.add("record", Store.page(rows, f));
        info.addProperty("get", get);
        info.addProperty("use", use);
        return ok(info);
    }

    /** The exchange item arrives as couponId (wallet) or dataId (points screen). */
    private JsonObject exchangeCoupon(Form f) {
        JsonObject user = store.user(f.get("appuserId"));
        if (user == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        String id = f.has("couponId") ? f.get("couponId") : f.get("dataId");
        JsonObject item = store.find("couponExchanges", "couponId", id);
        if (item == null) return answer(201, "优惠券不存在", JsonNull.INSTANCE);
        int cost = item.get("score").getAsInt();
        if (user.get("score").getAsLong() < cost) return answer(202, "积分不足", JsonNull.INSTANCE);
        record(user, cost, 2, "兑换" + item.get("coupon").getAsString() + "元优惠券", 0);
        int couponId = 0;
        for (JsonElement e : store.list("coupons")) {
            couponId = Math.max(couponId, e.getAsJsonObject().get("couponId").getAsInt());
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponId", couponId + 1);
        coupon.add("appuserId", user.get("appuserId"));
        coupon.add("coupon", item.get("coupon"));
        coupon.add("useCondition", item.get("useCondition"));
        coupon.addProperty("state", 0);
        store.list("coupons").add(coupon);
        return answer(200, "兑换成功", JsonNull.INSTANCE);
    }

    /** A new unpaid coin order (orderType 2) of one package; goodsInfo is the package. */
    private JsonObject scoreOrder(Form f) {
        String userId = f.get("appuserId");
        if (store.user(userId) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject price = store.find("scorePrices", "priceId", f.get("priceId"));
        if (price == null) return answer(201, "套餐不存在", JsonNull.INSTANCE);
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", now("yyyyMMddHHmm") + String.format("%03d", store.list("orders").size() + 1));
        order.addProperty("appuserId", userId);
        order.addProperty("orderType", 2);
        order.add("goodsInfo", price.deepCopy());
        order.addProperty("orderFlag", 0);
        order.add("moneySum", price.get("price"));
        order.addProperty("datetime", now("yyyy-MM-dd HH:mm:ss"));
        order.addProperty("payTime", "");
        order.addProperty("cancleTime", "");
        store.list("orders").add(order);
        return answer(200, "下单成功", order.deepCopy());
    }

    /** The code last issued to the phone by achieveSMSCode (see AccountRoutes) must match; it is then used up. */
    private JsonObject applyAd(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonElement issued = store.object("smsCodes").get(f.get("phone"));
        if (issued == null || !issued.getAsString().equals(f.get("smsCode"))) {
            return answer(202, "验证码错误", JsonNull.INSTANCE);
        }
        store.object("smsCodes").remove(f.get("phone"));
        JsonObject apply = new JsonObject();
        apply.addProperty("appuserId", f.get("appuserId"));
        apply.addProperty("name", f.get("name"));
        apply.addProperty("phone", f.get("phone"));
        apply.addProperty("datetime", now("yyyy-MM-dd HH:mm:ss"));
        store.list("adApplies").add(apply);
        return answer(200, "提交成功，我们会尽快与您联系", JsonNull.INSTANCE);
    }
}
