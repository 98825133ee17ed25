/*
 * Pairs one NewsTypeBean channel with the NewsBean items listed under it.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;

public class MarketBean {
    private NewsTypeBean channel;
    private List<NewsBean> list;

    public NewsTypeBean getChannel() {
        return channel;
    }

    public List<NewsBean> getList() {
        return list;
    }
}
