/*
 * A named group of ServiceBean items with an int type that the client may overwrite.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * extraData is client-only: the rows built in ServiceFragment carry their channel list there.
 */
public class InterestBean implements Serializable {
    private String name;
    private List<ServiceBean> items;
    private int type;
    /**
     * This field is transient, so Java serialization drops it. An instance read back from a stream
     * has a null extraData, and whoever rebuilds the rows must set it again.
     */
    private transient Object extraData;

    public String getName() {
        return name;
    }

    public List<ServiceBean> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
