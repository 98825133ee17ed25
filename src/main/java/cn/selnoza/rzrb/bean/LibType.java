/*
 * Carries only a tagId string, read as sent by the server.
 */
package cn.selnoza.rzrb.bean;

public class LibType {
    private String tagId;

    public String getTagId() {
        return tagId;
    }
}
