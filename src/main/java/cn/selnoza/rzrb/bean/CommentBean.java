/*
 * Holds a comment with its id, author id, nickname, head icon, text, time, like state and like
 * count. Every field but commentId has a setter, so a comment can be built locally or changed in
 * place once loaded.
 */
package cn.selnoza.rzrb.bean;

public class CommentBean {
    private String commentId;
    private String appuserId;
    private String nickname;
    private String headIcon;
    private String content;
    private String datetime;
    /**
     * likeState and likeNum are stored apart, so changing one leaves the other as it is; a like
     * toggle has to set both.
     */
    private int likeState;
    private int likeNum;

    public String getCommentId() {
        return commentId;
    }

    public String getAppuserId() {
        return appuserId;
    }

    public void setAppuserId(String appuserId) {
        this.appuserId = appuserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
