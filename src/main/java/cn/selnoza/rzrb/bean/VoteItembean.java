/*
 * A vote option with an optionId, a name, an int num, a photo, a bianhao and a descUrl.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class VoteItembean implements Serializable {
    private String optionId;
    private String name;
    private int num;
    private String photo;
    private String bianhao;
    private String descUrl;

    public String getOptionId() {
        return optionId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * num is the only field with a setter, so the client can change it in place without refetching
     * the option.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBianhao() {
        return bianhao;
    }

    public String getDescUrl() {
        return descUrl;
    }
}
