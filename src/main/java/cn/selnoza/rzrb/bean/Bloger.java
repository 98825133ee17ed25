/*
 * Holds a media account: id, title, description, icon url and attention state. Only attentionState
 * has a setter, so a shown entry can update that state in place while the rest stays as loaded.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class Bloger implements Serializable {
    private String mediaId;
    private String title;
    private String desc;
    private String showicon;
    private int attentionState;

    public String getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShowicon() {
        return showicon;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }
}
