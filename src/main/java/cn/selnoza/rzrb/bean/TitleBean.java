package cn.selnoza.rzrb.bean;

/**
 * A section header row: name and icon resource.
 */
public class TitleBean {
    private String name;
    private int icon;

    public TitleBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
