package cn.selnoza.rzrb.bean;

/**
 * A shortcut of the nearby menu: icon resource and name.
 */
public class MenuType {
    private int icon;
    private String name;

    public MenuType(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
