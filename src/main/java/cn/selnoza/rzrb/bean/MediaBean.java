/*
 * Carries one media item's data: file details, pricing, counters, dimensions, links, its owner as
 * a Follower, and a nested Card, on top of the inherited TypeData members. Nearly every member is
 * an accessor that stores or returns a value with no checks. The one piece of logic is identity:
 * equals and hashCode both use fileId alone, so lists and hash-based collections treat two
 * instances with the same fileId as the same item, even when their other fields differ.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class MediaBean extends TypeData {
    private String desc;
    private String tagName;
    private String snapshotUrl;
    private Follower user;
    /**
     * This is the only identity key, because equals and hashCode read nothing else. Changing it
     * after the bean has been put in a HashSet, or used as a HashMap key, leaves the entry in the
     * wrong bucket.
     */
    private int fileId;
    private int fileType;
    private String fileUrl;
    private String wenkuLink;
    private double fileSize;
    private String description;
    private String title;
    private String createTime;
    private double price;
    /**
     * These are int flags rather than booleans, and the setters apply no range check to them.
     */
    private int isVip;
    private int isFree;
    private int buyNum;
    private int scanState;
    private int checkState;
    private int shareNum;
    private int clickNum;
    private int collectState;
    private int downNum;
    private int collectNum;
    private String duration;
    private int width;
    private int height;
    private String videoLink;
    /**
     * This is null unless setCard has been called, so callers must check it before reading the
     * card state or URL.
     */
    private Card card;
    private int wenkuType;

    public Follower getUser() {
        return user;
    }

    public void setUser(Follower user) {
        this.user = user;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    private String fileName;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setWenkuType(int wenkuType) {
        this.wenkuType = wenkuType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setWenkuLink(String wenkuLink) {
        this.wenkuLink = wenkuLink;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setScanState(int scanState) {
        this.scanState = scanState;
    }

    public String getFileName() {
        return fileName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getWenkuType() {
        return wenkuType;
    }

    public String getDescription() {
        return description;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTagName() {
        return tagName;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCollectState() {
        return collectState;
    }

    public int getCheckState() {
        return checkState;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getWenkuLink() {
        return wenkuLink;
    }

    public int getDownNum() {
        return downNum;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFileId() {
        return fileId;
    }

    public String getDesc() {
        return desc;
    }

    public int getScanState() {
        return scanState;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * Matches any MediaBean, including an instance of a subclass, that has the same fileId. A null
     * argument fails the instanceof test, so the result is false. For example, two beans with
     * fileId 42 and different titles are equal, so List.contains or List.remove called with one of
     * them finds the other.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof MediaBean) && fileId == ((MediaBean) o).getFileId();
    }

    /**
     * Returns fileId directly, which keeps equal beans on equal hash codes. For example, fileId 42
     * hashes to 42, matching the rule that equals uses.
     */
    @Override
    public int hashCode() {
        return fileId;
    }

    /**
     * A serializable holder of a card state flag and a card URL. It keeps no reference to the
     * MediaBean that owns it, so one Card object can be set on several beans.
     */
    public static class Card implements Serializable {
        private int cardState;
        private String cardUrl;

        public void setCardState(int cardState) {
            this.cardState = cardState;
        }

        public void setCardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
        }

        public int getCardState() {
            return cardState;
        }

        public String getCardUrl() {
            return cardUrl;
        }


    }
}
