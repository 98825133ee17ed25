/*
 * Holds a single url string, read-only once parsed.
 */
package cn.selnoza.rzrb.bean;

public class PapeKindBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
