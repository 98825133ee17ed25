package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * What a search screen searches: its name, the kind of result (type) and the words entered
 * (content).
 */
public class SearchType implements Serializable {
    private String name;
    private int type;
    private String content;

    public SearchType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
