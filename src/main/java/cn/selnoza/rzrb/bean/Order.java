/*
 * Records one order: its number, type and flag, several time strings, the coupon, the money total,
 * courier data and an untyped goods payload. The payload is stored as a plain Object and is only
 * turned into a concrete bean when it is read, with getGoodsInfo using orderType to choose the
 * target class.
 */
package cn.selnoza.rzrb.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class Order implements Serializable {
    private int orderType;
    /**
     * Declared as Object, so its runtime class depends on whatever was set. getGoodsInfo reshapes
     * it on every read and never writes the result back here.
     */
    private Object goodsInfo;
    private String payTime;
    private int orderFlag;
    private String orderNumber;
    private String datetime;
    private String coupon;
    private String cancleTime;
    /**
     * This total is a float and is stored exactly as given, with no rounding.
     */
    private float moneySum;
    private String courierNum;
    private String courierCode;

    public String getCourierNum() {
        return courierNum;
    }

    public void setCourierNum(String courierNum) {
        this.courierNum = courierNum;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    /**
     * Converts the payload with a Gson round trip: the stored object is written to JSON and parsed
     * back as the class that orderType selects (0 gives GoodsBean, 1 gives MediaBean, 2 gives
     * VipPackageBean). Any other value, such as 3 or -1, returns the stored object untouched. Each
     * call builds a new instance, so edits made to the returned bean are not kept in this order.
     */
    public Object getGoodsInfo() {
        Gson gson = new Gson();
        String json = gson.toJson(goodsInfo);
        if (orderType == 0) {
            return gson.fromJson(json, GoodsBean.class);
        } else if (orderType == 1) {
            return gson.fromJson(json, MediaBean.class);
        } else if (orderType == 2) {
            return gson.fromJson(json, VipPackageBean.class);
        } else {
            return goodsInfo;
        }
    }

    public void setGoodsInfo(Object goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setCancleTime(String cancleTime) {
        this.cancleTime = cancleTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getCancleTime() {
        return cancleTime;
    }

    public float getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(float moneySum) {
        this.moneySum = moneySum;
    }

}
