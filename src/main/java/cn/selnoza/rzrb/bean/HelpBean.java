/*
 * A help request as the server lists it: a title and text, the poster's name, phone, district and
 * address, its pictures, a time string, the type and helpState codes, and the posting User.
 * displayType is the only field with a setter, so it is the one value the client can change after
 * parsing.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * picsrc is a ";"-separated list of picture URLs. displayType is set by the client.
 */
public class HelpBean implements Serializable {
    private String title;
    private String content;
    private String name;
    private String phone;
    private String district;
    private String address;
    /**
     * Splitting on ";" gives the URLs. A single picture has no separator, so the split returns a
     * one-element array.
     */
    private String picsrc;
    /**
     * This is the raw server string; nothing here parses it as a date.
     */
    private String datetime;
    private int type;
    private int helpState;
    private User user;
    private int displayType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getType() {
        return type;
    }

    public int getHelpState() {
        return helpState;
    }

    public User getUser() {
        return user;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
