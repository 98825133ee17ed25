/*
 * Groups the news items of one date. date stays the server's string and is not parsed into a date.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;

public class HistoryBean {
    private String date;
    private List<NewsBean> list;

    public String getDate() {
        return date;
    }

    public List<NewsBean> getList() {
        return list;
    }
}
