/*
 * A TV comment holding its text and the user's nickname and head icon. equals and hashCode let a
 * list spot a comment it already holds.
 */
package cn.selnoza.rzrb.bean;

import java.util.Objects;

public class TvCommentBean {
    private AppuserEntity appuser;
    private String content;

    public AppuserEntity getAppuser() {
        return appuser;
    }

    public String getContent() {
        return content;
    }

    /** The same comment by the same user (a refresh skips comments the list has). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TvCommentBean)) return false;
        TvCommentBean other = (TvCommentBean) o;
        // A null appuser is treated as a null nickname. Because of instanceof, equals(null) is
        // false.
        return Objects.equals(content, other.content) && Objects.equals(appuser == null ? null : appuser.nickname,
                other.appuser == null ? null : other.appuser.nickname);
    }

    /**
     * Hashes content alone, which stays consistent with equals. The same text from two users lands
     * in one bucket, and equals tells the two apart.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(content);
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
}
