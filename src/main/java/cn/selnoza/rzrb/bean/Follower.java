/*
 * Holds one account row as parsed from a server reply: its ids, display strings, two int counts
 * and its follow state. attentionState is the only field with a setter, so only the follow state
 * can change in place; every other field keeps the value it was parsed with.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * A user or media account as shown by author rows and follow lists. attentionState 1 means
 * followed.
 */
public class Follower implements Serializable {
    private String appuserId;
    private String authorId;
    private String nickname;
    private String photo;
    private String mood;
    private int fsNum;
    private int fbNum;
    private int attentionState;
    private String title;
    private String desc;
    private String showicon;
    private String background;
    private String ly;

    public String getAppuserId() {
        return appuserId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMood() {
        return mood;
    }

    public int getFsNum() {
        return fsNum;
    }

    public int getFbNum() {
        return fbNum;
    }

    public int getAttentionState() {
        return attentionState;
    }

    /**
     * Lets a follow or unfollow show at once without reloading the row. Callers should keep to the
     * 1-means-followed rule, because nothing here checks the value.
     */
    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShowicon() {
        return showicon;
    }

    public String getBackground() {
        return background;
    }

    public String getLy() {
        return ly;
    }
}
