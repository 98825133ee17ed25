/*
 * A scenic spot as listed by the server: its id, title, picture, a double price, a monthSales
 * count, location, opening time, description and phone. Every field is a string except price and
 * monthSales. Only getters exist, so each value stays as it was parsed.
 */
package cn.selnoza.rzrb.bean;

public class TravelBean {
    private String scenicId;
    private String title;
    private String picsrc;
    private double price;
    private int monthSales;
    private String location;
    private String openTime;
    private String desc;
    private String phone;

    public String getScenicId() {
        return scenicId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public double getPrice() {
        return price;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public String getLocation() {
        return location;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhone() {
        return phone;
    }
}
