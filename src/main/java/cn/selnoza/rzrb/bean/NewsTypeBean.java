/*
 * Describes one channel through its type, id, title, icon, description and a page link, with plain
 * accessors and no checks.
 */
package cn.selnoza.rzrb.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 频道类型
 */

public class NewsTypeBean implements Serializable {
    private int channelType;
    private String title;
    private int channelId;
    private String showicon;
    private String description;
    /**
     * Gson reads and writes this field under the JSON key outLink rather than pageLink. Renaming
     * the Java field therefore has no effect on the JSON, but changing the annotation value breaks
     * the mapping. TopicBean, by contrast, names its own field outLink directly.
     */
    @SerializedName("outLink")
    private String pageLink;

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShowicon() {
        return showicon;
    }

    public void setShowicon(String showicon) {
        this.showicon = showicon;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getTitle() {
        return title;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

}
