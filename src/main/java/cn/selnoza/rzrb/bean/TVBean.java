/*
 * A TV entry with its id, title, picture and link URLs, and an int type.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class TVBean implements Serializable {
    private String tvId;
    private String title;
    private String picsrc;
    private String linkUrl;
    private int type;

    public String getTvId() {
        return tvId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * type is the one field the client can overwrite after parsing.
     */
    public void setType(int type) {
        this.type = type;
    }
}
