/*
 * A service entry with a title, an icon, a channelType code and an outLink string. No field has a
 * setter, so each entry keeps the values it was parsed with.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class ServiceBean implements Serializable {
    private String title;
    private String showicon;
    private int channelType;
    private String outLink;

    public String getTitle() {
        return title;
    }

    public String getShowicon() {
        return showicon;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getOutLink() {
        return outLink;
    }
}
