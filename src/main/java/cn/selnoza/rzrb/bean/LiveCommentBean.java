/*
 * A live-room chat or gift row, with the posting user and, for gift rows, the gift. equals and
 * hashCode let a collection tell a row it already holds from a new one.
 */
package cn.selnoza.rzrb.bean;

import java.util.Objects;

/**
 * actId 6 marks a gift row, which carries gift.
 */
public class LiveCommentBean {
    private int actId;
    private AppuserEntity appuser;
    private GiftEntity gift;
    private String content;
    private String datetime;

    public int getActId() {
        return actId;
    }

    public AppuserEntity getAppuser() {
        return appuser;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    /** The same row when it is the same act by the same user at the same time (the chat poll skips rows it has). */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof LiveCommentBean)) return false;
        LiveCommentBean other = (LiveCommentBean) o;
        // A missing appuser counts as a null nickname, so two rows with no user can still be
        // equal. gift is never compared.
        return actId == other.actId && Objects.equals(content, other.content) && Objects.equals(datetime, other.datetime)
                && Objects.equals(appuser == null ? null : appuser.nickname,
                other.appuser == null ? null : other.appuser.nickname);
    }

    /**
     * Leaves out the nickname but stays consistent with equals, since equal rows share actId,
     * content and datetime. For example, two users who send the same actId, content and datetime
     * get the same hash, and only equals tells them apart.
     */
    @Override
    public int hashCode() {
        return Objects.hash(actId, content, datetime);
    }

    public static class AppuserEntity {
        private String nickname;
        private String headIcon;

        public String getNickname() {
            return nickname;
        }

        public String getHeadIcon() {
            return headIcon;
        }
    }

    public static class GiftEntity {
        private String title;
        private int count;
        private String picsrc;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public String getPicsrc() {
            return picsrc;
        }
    }
}
