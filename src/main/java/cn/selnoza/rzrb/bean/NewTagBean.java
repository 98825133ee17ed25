/*
 * A tag id with its title, both read-only strings.
 */
package cn.selnoza.rzrb.bean;

public class NewTagBean {
    private String tagId;
    private String title;

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }
}
