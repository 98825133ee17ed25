/*
 * Holds a record with an id, title, name, description, photo and link url, read through getters
 * only and Serializable.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class BossBean implements Serializable {
    private String specialId;
    private String title;
    private String name;
    private String desc;
    private String photo;
    private String linkUrl;

    public String getSpecialId() {
        return specialId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
