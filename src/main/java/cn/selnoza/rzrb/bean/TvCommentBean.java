package cn.selnoza.rzrb.bean;

public class TvCommentBean {
    private AppuserEntity appuser;
    private String content;

    public AppuserEntity getAppuser() {
        return appuser;
    }

    public String getContent() {
        return content;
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
