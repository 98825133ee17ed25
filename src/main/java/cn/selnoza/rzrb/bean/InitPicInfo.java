/*
 * A picture URL with a link and an int duration, all read-only as sent by the server.
 */
package cn.selnoza.rzrb.bean;

public class InitPicInfo {
    private String picsrc;
    private String link;
    private int duration;

    public String getPicsrc() {
        return picsrc;
    }

    public String getLink() {
        return link;
    }

    public int getDuration() {
        return duration;
    }
}
