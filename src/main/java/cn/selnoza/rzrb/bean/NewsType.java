/*
 * Wraps a list of NewsTypeBean entries and carries no other data.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

public class NewsType implements Serializable {
    private List<NewsTypeBean> list;

    public List<NewsTypeBean> getList() {
        return list;
    }
}
