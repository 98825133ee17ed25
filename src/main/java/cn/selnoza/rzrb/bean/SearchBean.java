package cn.selnoza.rzrb.bean;

import java.util.List;

/**
 * The search page's start data: the user's recent searches and the hot items of type T.
 */
public class SearchBean<T> {
    private List<SearchHistory> history;
    private List<T> hot;

    public List<SearchHistory> getHistory() {
        return history;
    }

    public List<T> getHot() {
        return hot;
    }
}
