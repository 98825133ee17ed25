package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A forum section (title) or community area (name) with its items. select is set by the client.
 */
public class ForumMenuBean implements Serializable {
    private String title;
    private String name;
    private List<ForumMenuItem> list;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public List<ForumMenuItem> getList() {
        return list;
    }

    public void setList(List<ForumMenuItem> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
