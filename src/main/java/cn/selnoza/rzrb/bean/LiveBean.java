/*
 * A live broadcast as the server describes it: its id and title, a snapshot picture, creation and
 * start times as strings, the status, flag and isGift codes, link, content and video URLs, a read
 * count and a share URL. Every field is read-only.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class LiveBean implements Serializable {
    private String liveId;
    private String title;
    private String snapshotUrl;
    private String createTime;
    private String startTime;
    /**
     * The codes status, flag and isGift are kept as the server's ints; nothing here checks their
     * values.
     */
    private int status;
    private int flag;
    private int isGift;
    private String linkUrl;
    private String contentUrl;
    private String videoUrl;
    private int readNum;
    private String shareUrl;

    public String getLiveId() {
        return liveId;
    }

    public String getTitle() {
        return title;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getFlag() {
        return flag;
    }

    public int getIsGift() {
        return isGift;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
