/*
 * Summarizes sign-in scoring: the current score, a total in allScore, use and get amounts, and the
 * list of ScoreHistory rows. None of these numbers is derived from another in this class; each is
 * stored as set.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {
    private int score;
    /**
     * This is null until setRecord is called. The list is stored by reference rather than copied,
     * so later changes to the caller's list show up here.
     */
    private List<ScoreHistory> record;
    private int allScore;

    public void setScore(int score) {
        this.score = score;
    }

    public void setRecord(List<ScoreHistory> record) {
        this.record = record;
    }

    public int getAllScore() {
        return allScore;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }

    public int getScore() {
        return score;
    }

    public List<ScoreHistory> getRecord() {
        return record;
    }

    private int use;
    private int get;

    public void setUse(int use) {
        this.use = use;
    }

    public void setGet(int get) {
        this.get = get;
    }

    public int getUse() {
        return use;
    }

    public int getGet() {
        return get;
    }
}
