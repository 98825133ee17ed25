package cn.selnoza.rzrb.bean;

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
