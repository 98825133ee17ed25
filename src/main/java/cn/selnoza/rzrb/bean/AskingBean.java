/*
 * Holds a name with an int type, read-only and Serializable.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class AskingBean implements Serializable {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
