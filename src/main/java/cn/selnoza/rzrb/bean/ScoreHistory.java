/*
 * Holds one row of a score record: a date string, a score, an int flag, a sign-in state and a
 * description, each with a plain getter and setter. SignBean keeps a list of these rows as its
 * record.
 */
package cn.selnoza.rzrb.bean;

public class ScoreHistory {
    private String date;
    private int score;
    private int flag;
    private int signState;
    private String desc;

    public void setDate(String date) {
        this.date = date;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getDate() {
        return date;
    }

    public int getSignState() {
        return signState;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getScore() {
        return score;
    }

    public int getFlag() {
        return flag;
    }

    public String getDesc() {
        return desc;
    }


}
