/*
 * Holds a comment's nickname, head icon, content and datetime text, read-only; type 1 rows of
 * CircleBean carry one in extraData.
 */
package cn.selnoza.rzrb.bean;

public class CircleCommentBean {
    private String nickname;
    private String headIcon;
    private String content;
    private String datetime;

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
}
