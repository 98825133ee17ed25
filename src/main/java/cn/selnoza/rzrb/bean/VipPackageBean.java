/*
 * A VIP price option: a priceId, a double price and a description.
 */
package cn.selnoza.rzrb.bean;

/**
 * select is set by the client.
 */
public class VipPackageBean {
    private String priceId;
    private double price;
    private String description;
    private boolean select;

    public String getPriceId() {
        return priceId;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting select on one package does not clear it on the others. Any single-choice rule is
     * left to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
