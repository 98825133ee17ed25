package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * useCondition is the lowest price the coupon applies to, as text; state 0 means unused.
 */
public class Coupon implements Serializable {
    private int couponId;
    private double coupon;
    private String useCondition;
    private int state;

    public int getCouponId() {
        return couponId;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public int getState() {
        return state;
    }
}
