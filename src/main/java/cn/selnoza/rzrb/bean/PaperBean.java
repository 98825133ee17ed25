/*
 * A paper entry with a title, a picture URL and a link URL. All three are strings with no setters,
 * so they keep their parsed values.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class PaperBean implements Serializable {
    private String title;
    private String picsrc;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
