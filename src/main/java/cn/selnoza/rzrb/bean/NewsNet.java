/*
 * A news reply split into two NewsBean lists: the main list and the top items.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;

public class NewsNet {
    private List<NewsBean> list;
    private List<NewsBean> top;

    public List<NewsBean> getList() {
        return list;
    }

    public List<NewsBean> getTop() {
        return top;
    }
}
