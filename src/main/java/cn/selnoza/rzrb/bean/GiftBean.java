/*
 * A gift as listed by the server: its id, title, picture URL and a score held as a long.
 */
package cn.selnoza.rzrb.bean;

public class GiftBean {
    private String giftId;
    private String title;
    private String picsrc;
    private long score;

    public String getGiftId() {
        return giftId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicsrc() {
        return picsrc;
    }

    public long getScore() {
        return score;
    }
}
