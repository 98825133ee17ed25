package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lesson list row. From the server it is a lesson (tagId, tagName and its media in list, type
 * 0); wrapped around one MediaBean it is a media row (the caller sets type 1), and data is that
 * media.
 */
public class LessonBean implements Serializable {
    private String tagId;
    private String tagName;
    private List<MediaBean> list;
    private int type;
    private MediaBean data;

    public LessonBean(MediaBean data) {
        this.data = data;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<MediaBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MediaBean getData() {
        return data;
    }
}
