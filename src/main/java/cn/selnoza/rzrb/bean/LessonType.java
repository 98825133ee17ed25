/*
 * A lesson tag pair, id and name, as the server sends it. Both fields are read-only.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class LessonType implements Serializable {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
