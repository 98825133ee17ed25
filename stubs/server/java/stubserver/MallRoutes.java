// Part of the stand-in for the app's backend, which cannot be had (see StubServer).
package stubserver;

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
 * The mall: goods, delivery addresses ("addresses", each with its appuserId), goods orders ("orders" of orderType 0,
 * by goodsId; orderFlag 0 unpaid, 1 awaiting receipt, 2 cancelled, 3 completed) and the courier's steps
 * ("courierTraces", by courier number). Payment (of any order type) hands out the order's sign only: no payment
 * ever reports back here, so an order stays unpaid.
 */
class MallRoutes {

    private final Store store;

    private MallRoutes(Store store) {
        this.store = store;
    }

    static void register(Map<String, Router.Handler> handlers, Store store) {
        store.seed("mall.json");
        MallRoutes r = new MallRoutes(store);
        handlers.put("achieveGoodsList", f -> ok(Store.page(goodsTitled(store, ""), f)));
        handlers.put("confirmOrderInfo", r::confirmOrderInfo);
        handlers.put("getGoodsOrderInfo", r::goodsOrder);
        handlers.put("getReceiveInfo", f -> ok(Store.page(store.where("addresses", "appuserId", f.get("appuserId")), f)));
        handlers.put("addReceiveInfo", r::addAddress);
        handlers.put("updateReceiveInfo", r::updateAddress);
        handlers.put("deleteReceiveInfo", r::deleteAddress);
        handlers.put("setDefaultReceiveInfo", r::setDefaultAddress);
        handlers.put("achieveMyOrderList", r::myOrders);
        handlers.put("cancelOrder", f -> r.moveOrder(f, 0, 2, "订单已取消"));
        handlers.put("confirmOrder", f -> r.moveOrder(f, 1, 3, "已确认收货"));
        handlers.put("deleteOrder", r::deleteOrder);
        handlers.put("pay", r::pay);
        handlers.put("achieveLogisticInfo", r::logistic);
    }

    /** The goods whose title holds the words (all goods for ""); also the mall's answer to achieveSearchData flag 2. */
    static List<JsonObject> goodsTitled(Store store, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("goods")) {
            if (e.getAsJsonObject().get("title").getAsString().contains(words)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The user's goods orders (the app's order list reads every goodsInfo as goods). */
    private List<JsonObject> goodsOrders(String appuserId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : store.where("orders", "appuserId", appuserId)) {
            if (order.get("orderType").getAsInt() == 0) out.add(order);
        }
        return out;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The user's default address, else the first one; null when the user has none. */
    private JsonObject defaultAddress(String appuserId) {
        List<JsonObject> mine = store.where("addresses", "appuserId", appuserId);
        for (JsonObject address : mine) {
            if (address.get("isDefault").getAsInt() == 1) return address;
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** {goods, receive: the address the order would go to}. */
    private JsonObject confirmOrderInfo(Form f) {
        JsonObject goods = store.find("goods", "goodsId", f.get("goodsId"));
        if (goods == null) return answer(201, "商品不存在", JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.add("goods", goods);
        JsonObject receive = defaultAddress(f.get("appuserId"));
        info.add("receive", receive == null ? JsonNull.INSTANCE : receive);
        return ok(info);
    }

    /** A new unpaid order of one goods to the default address; 202 while the user has an unpaid order. */
    private JsonObject goodsOrder(Form f) {
        String userId = f.get("appuserId");
        if (store.user(userId) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        JsonObject goods = store.find("goods", "goodsId", f.get("goodsId"));
        if (goods == null) return answer(201, "商品不存在", JsonNull.INSTANCE);
        for (JsonObject order : goodsOrders(userId)) {
            if (order.get("orderFlag").getAsInt() == 0) return answer(202, "您有未支付的订单，请先处理", JsonNull.INSTANCE);
        }
        if (goods.get("stockCount").getAsInt() <= 0) return answer(201, "库存不足", JsonNull.INSTANCE);
        JsonObject receive = defaultAddress(userId);
        if (receive == null) return answer(201, "请先添加收货地址", JsonNull.INSTANCE);
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", now("yyyyMMddHHmm") + String.format("%03d", store.list("orders").size() + 1));
        order.addProperty("appuserId", userId);
        order.addProperty("orderType", 0);
        order.add("goodsId", goods.get("goodsId"));
        order.addProperty("orderFlag", 0);
        double freight = goods.get("isPost").getAsInt() == 1 ? 0 : goods.get("freight").getAsDouble();
        order.addProperty("moneySum", goods.get("price").getAsDouble() + freight);
        order.addProperty("datetime", now("yyyy-MM-dd HH:mm:ss"));
        for (String field : new String[]{"payTime", "cancleTime", "coupon", "courierNum", "courierCode"}) {
            order.addProperty(field, "");
        }
        order.add("receiveId", receive.get("receiveId"));
        store.list("orders").add(order);
        return answer(200, "下单成功", orderView(order));
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.add("goodsInfo", store.find("goods", "goodsId", order.get("goodsId").getAsString()));
        return out;
    }

    /** The request's order when it belongs to the requesting user; null otherwise. */
    private JsonObject myOrder(Form f) {
        JsonObject order = store.find("orders", "orderNumber", f.get("orderNumber"));
        return order != null && order.get("appuserId").getAsString().equals(f.get("appuserId")) ? order : null;
    }

    /** The goods orders (orderType 0): flag 1 awaiting receipt, 3 completed, anything else all; newest first. */
    private JsonObject myOrders(Form f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : goodsOrders(f.get("appuserId"))) {
            boolean all = !"1".equals(f.get("flag")) && !"3".equals(f.get("flag"));
            if (all || order.get("orderFlag").getAsString().equals(f.get("flag"))) rows.add(orderView(order));
        }
        rows.sort((a, b) -> b.get("datetime").getAsString().compareTo(a.get("datetime").getAsString()));
        return ok(Store.page(rows, f));
    }

    private JsonObject moveOrder(Form f, int from, int to, String message) {
        JsonObject order = myOrder(f);
        if (order == null) return answer(201, "订单不存在", JsonNull.INSTANCE);
        if (order.get("orderFlag").getAsInt() != from) return answer(203, "订单状态已改变", JsonNull.INSTANCE);
        order.addProperty("orderFlag", to);
        if (to == 2) order.addProperty("cancleTime", now("yyyy-MM-dd HH:mm:ss"));
        return answer(200, message, JsonNull.INSTANCE);
    }

    /** Only a cancelled or completed order can be deleted. */
    private JsonObject deleteOrder(Form f) {
        JsonObject order = myOrder(f);
        if (order == null) return answer(201, "订单不存在", JsonNull.INSTANCE);
        if (order.get("orderFlag").getAsInt() < 2) return answer(203, "订单未完成，不能删除", JsonNull.INSTANCE);
        store.list("orders").remove(order);
        return answer(200, "删除成功", JsonNull.INSTANCE);
    }

    /**
     * The sign the payment SDK of flag is given (2 Alipay: an order string, 1 WeChat: the request's fields as JSON,
     * 0 UnionPay: the order number). There is no merchant key here, so nothing is signed.
     */
    private JsonObject pay(Form f) {
        JsonObject order = myOrder(f);
        if (order == null) return answer(201, "订单不存在", JsonNull.INSTANCE);
        if (order.get("orderFlag").getAsInt() != 0) return answer(203, "订单无需支付", JsonNull.INSTANCE);
        String number = order.get("orderNumber").getAsString();
        String sign = number;
        if ("2".equals(f.get("flag"))) {
            sign = "out_trade_no=" + number + "&total_amount=" + order.get("moneySum").getAsString() + "&sign=";
        } else if ("1".equals(f.get("flag"))) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WECHAT_APP_ID");
            req.addProperty("partnerid", "");
            req.addProperty("prepayid", "wx" + number);
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", "");
            sign = req.toString();
        }
        JsonObject info = new JsonObject();
        info.addProperty("sign", sign);
        return ok(info);
    }

    // Address writes: the address must be the requesting user's.

    private JsonObject myAddress(Form f) {
        JsonObject address = store.find("addresses", "receiveId", f.get("receiveId"));
        return address != null && address.get("appuserId").getAsString().equals(f.get("appuserId")) ? address : null;
    }

    private void setFields(JsonObject address, Form f) {
        for (String field : new String[]{"receiveName", "receivePhone", "district", "receiveAddress"}) {
            address.addProperty(field, f.get(field));
        }
    }

    /** The user's first address becomes the default. */
    private JsonObject addAddress(Form f) {
        if (store.user(f.get("appuserId")) == null) return answer(401, "请先登录", JsonNull.INSTANCE);
        int id = 0;
        for (JsonElement e : store.list("addresses")) {
            id = Math.max(id, e.getAsJsonObject().get("receiveId").getAsInt());
        }
        JsonObject address = new JsonObject();
        address.addProperty("receiveId", String.valueOf(id + 1));
        address.addProperty("appuserId", f.get("appuserId"));
        setFields(address, f);
        address.addProperty("isDefault", defaultAddress(f.get("appuserId")) == null ? 1 : 0);
        store.list("addresses").add(address);
        return answer(200, "添加成功", JsonNull.INSTANCE);
    }

    private JsonObject updateAddress(Form f) {
        JsonObject address = myAddress(f);
        if (address == null) return answer(201, "地址不存在", JsonNull.INSTANCE);
        setFields(address, f);
        return answer(200, "修改成功", JsonNull.INSTANCE);
    }

    private JsonObject deleteAddress(Form f) {
        JsonObject address = myAddress(f);
        if (address == null) return answer(201, "地址不存在", JsonNull.INSTANCE);
        store.list("addresses").remove(address);
        return answer(200, "删除成功", JsonNull.INSTANCE);
    }

    private JsonObject setDefaultAddress(Form f) {
        JsonObject address = myAddress(f);
        if (address == null) return answer(201, "地址不存在", JsonNull.INSTANCE);
        for (JsonObject mine : store.where("addresses", "appuserId", f.get("appuserId"))) {
            mine.addProperty("isDefault", mine == address ? 1 : 0);
        }
        return answer(200, "设置成功", JsonNull.INSTANCE);
    }

    /** LogisticResult {data: the courier's steps, newest first}. */
    private JsonObject logistic(Form f) {
        JsonElement traces = store.object("courierTraces").get(f.get("courierNum"));
        if (traces == null) return answer(201, "暂无物流信息", JsonNull.INSTANCE);
        JsonObject info = new JsonObject();
        info.add("data", traces);
        return ok(info);
    }
}
