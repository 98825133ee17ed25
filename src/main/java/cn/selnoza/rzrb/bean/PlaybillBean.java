package cn.selnoza.rzrb.bean;

import java.util.List;

/**
 * A day of the TV schedule (week, list) or one programme in it (title, start, status). type and
 * select are set by the client.
 */
public class PlaybillBean {
    private String week;
    private List<PlaybillBean> list;
    private String title;
    private String start;
    private int status;
    private int type;
    private boolean select;

    public String getWeek() {
        return week;
    }

    public List<PlaybillBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
