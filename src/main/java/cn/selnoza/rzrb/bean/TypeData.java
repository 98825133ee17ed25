package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * Base of the list items whose adapters pick a row layout by type. data is the row's payload as
 * the server sends it (lists for banners, media rows ...), left untyped for the adapter to parse.
 * extraData is client-only (a section header, a rank ...) and is neither parsed nor saved.
 */
public abstract class TypeData implements Serializable {
    public int type;
    private Object data;
    private transient Object extraData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
