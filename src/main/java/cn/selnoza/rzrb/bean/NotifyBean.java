/*
 * A notice with a title and the link it points to, both read-only strings.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class NotifyBean implements Serializable {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
