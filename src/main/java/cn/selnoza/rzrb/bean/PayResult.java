/*
 * Holds one sign string and nothing else.
 */
package cn.selnoza.rzrb.bean;

public class PayResult {
    private String sign;

    public String getSign() {
        return sign;
    }
}
