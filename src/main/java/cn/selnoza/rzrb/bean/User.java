/*
 * The signed-in user's profile as parsed from the server: id, nickname, head icon, phone, mood,
 * score, level, a count, flags and invite data. nickName, headIcon, phone, mood, score, level,
 * fsNum, QQ and weixin have setters, so the held copy can be updated in place. appuserId, isVip,
 * isTalent, invite, inviteNum and isInvite have getters only and change only when a new User is
 * parsed.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it. isVip 1 means VIP.
 */
public class User implements Serializable {
    private String appuserId;
    private String nickName;
    private String headIcon;
    private String phone;
    private String mood;
    private long score;
    private String level;
    private int fsNum;
    /**
     * isVip, isTalent and isInvite are int codes, not booleans, and have no setters.
     */
    private int isVip;
    private int isTalent;
    private String QQ;
    private String weixin;
    private String invite;
    private int inviteNum;
    private int isInvite;

    public String getAppuserId() {
        return appuserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getFsNum() {
        return fsNum;
    }

    public void setFsNum(int fsNum) {
        this.fsNum = fsNum;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsTalent() {
        return isTalent;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getInvite() {
        return invite;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public int getIsInvite() {
        return isInvite;
    }
}
