package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department, or a group of them in list. displayType is set by the client: 1 marks a group
 * header row.
 */
public class OrgBean implements Serializable {
    private String acceptId;
    private String name;
    private List<OrgBean> list;
    private int displayType;

    public String getAcceptId() {
        return acceptId;
    }

    public String getName() {
        return name;
    }

    public List<OrgBean> getList() {
        return list;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
