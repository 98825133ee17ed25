/*
 * Describes one topic or carousel entry: its id, picture, title, description, channel type, a
 * direct link and the list of NewsBean items it contains. Every member is a plain accessor.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专题／轮播图bean
 */

public class TopicBean implements Serializable {
    /**
     * This is an int here, while NewsBean stores its specialId as a String, so matching a topic to
     * its articles by id needs a conversion.
     */
    private int specialId;
    private String picsrc;
    private String title;
    private String desc;
    /**
     * The list is stored by reference and is null unless set, so callers that iterate it must
     * check for null first.
     */
    private List<NewsBean> specialNew;
    private int channelType;
    private String outLink;//直接跳转url

    public String getOutLink() {
        return outLink;
    }

    public void setOutLink(String outLink) {
        this.outLink = outLink;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public List<NewsBean> getSpecialNew() {
        return specialNew;
    }

    public void setSpecialNew(List<NewsBean> specialNew) {
        this.specialNew = specialNew;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
