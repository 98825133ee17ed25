/*
 * Holds a post's author, text, time, comment and praise counts, praise state and pictures; only
 * type and extraData can be set after loading, which lets one list of CircleBean hold posts,
 * comment rows and a title row.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A circle post, or a row of the detail list: type 1 wraps a CircleCommentBean in extraData,
 * 2 is the comment title, anything else a post. extraData is client-only and never sent or saved.
 */
public class CircleBean implements Serializable {
    private int reportId;
    private String reprotAppuserId;
    private String nickname;
    private String headIcon;
    private String content;
    private String datetime;
    private int commentCount;
    private int praiseCount;
    private int praiseState;
    private List<PicBean> picsrc;
    private int type;
    /**
     * Being transient, it is null again after Java deserialization, so a type 1 row loses its
     * comment that way.
     */
    private transient Object extraData;

    public int getReportId() {
        return reportId;
    }

    public String getReprotAppuserId() {
        return reprotAppuserId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public List<PicBean> getPicsrc() {
        return picsrc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    /**
     * One picture of a post, given only by its url.
     */
    public static class PicBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
