/*
 * Describes one score-based coupon offer: the score it costs, a text use condition, the coupon id,
 * an int type and the coupon amount. Every member is a plain accessor.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable {
    private int score;
    private String useCondition;
    private int couponId;
    private int type;
    /**
     * The amount is a double, so fractional values are kept, and no rounding happens here.
     */
    private double coupon;

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getType() {
        return type;
    }


}
