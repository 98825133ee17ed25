/*
 * Holds a list of GiftBean entries and nothing else.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;

public class GiftResultBean {
    private List<GiftBean> list;

    public List<GiftBean> getList() {
        return list;
    }
}
