package cn.selnoza.rzrb.bean;

/**
 * One entry of a detail screen's handle menu: icon resource and label.
 */
public class MediaHandleBean {
    private int icon;
    private String text;

    public MediaHandleBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
