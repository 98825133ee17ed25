/*
 * Holds a single name, read through its getter.
 */
package cn.selnoza.rzrb.bean;

public class CopyrightType {
    private String name;

    public String getName() {
        return name;
    }
}
