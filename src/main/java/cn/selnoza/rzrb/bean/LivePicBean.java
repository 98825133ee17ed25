/*
 * A posted live report: its user's nickname and photo, the text, a time string and a list of
 * pictures, each giving an original URL. equals and hashCode look only at content and datetime.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;
import java.util.Objects;

public class LivePicBean {
    private UserEntity user;
    private String content;
    private String datetime;
    private List<PicsrcEntity> picsrc;

    public UserEntity getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public List<PicsrcEntity> getPicsrc() {
        return picsrc;
    }

    /** The same report when posted with the same text at the same time (a reload skips reports it has). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LivePicBean)) return false;
        LivePicBean other = (LivePicBean) o;
        // user and picsrc are ignored here. Two users who post the same text at the same datetime
        // therefore count as one report.
        return Objects.equals(content, other.content) && Objects.equals(datetime, other.datetime);
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(content, datetime);
    }

    public static class UserEntity {
        private String nickname;
        private String photo;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }
    }

    public static class PicsrcEntity {
        private String original;

        public String getOriginal() {
            return original;
        }
    }
}
