/*
 * A single price held as a double, so decimal amounts may not be exact.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {
    private double price;

    public double getPrice() {
        return price;
    }
}
