/*
 * A department entry with its deptId, a title and an icon string. The three fields have getters
 * only.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class PoliticalBean implements Serializable {
    private String deptId;
    private String title;
    private String icon;

    public String getDeptId() {
        return deptId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
