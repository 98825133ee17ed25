package cn.selnoza.rzrb.bean;

import java.util.List;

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
