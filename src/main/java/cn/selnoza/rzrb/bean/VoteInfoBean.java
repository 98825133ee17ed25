/*
 * Serializable holder for one vote's data: several counters, a content id, the haibao and rule
 * strings, a voteState code and the list of VoteItembean options. It has no logic beyond plain
 * getters and setters, so any rule about what the codes mean lives in the code that reads it.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

public class VoteInfoBean implements Serializable {
    private int bmNum;
    private int contentId;
    private int fwNum;
    private String haibao;
    /**
     * Java serialization of this bean also needs the list and every VoteItembean in it to be
     * serializable.
     */
    private List<VoteItembean> optionList;
    private String rule;
    private int totalNum;
    private int voteState;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getBmNum() {
        return bmNum;
    }

    public void setBmNum(int bmNum) {
        this.bmNum = bmNum;
    }

    public int getVoteState() {
        return voteState;
    }

    public void setVoteState(int voteState) {
        this.voteState = voteState;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getFwNum() {
        return fwNum;
    }

    public void setFwNum(int fwNum) {
        this.fwNum = fwNum;
    }

    public String getHaibao() {
        return haibao;
    }

    public void setHaibao(String haibao) {
        this.haibao = haibao;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public List<VoteItembean> getOptionList() {
        return optionList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getOptionList.
     */
    public void setOptionList(List<VoteItembean> optionList) {
        this.optionList = optionList;
    }
}
