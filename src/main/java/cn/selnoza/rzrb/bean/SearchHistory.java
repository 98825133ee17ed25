/*
 * One past search entry; only its title string is kept.
 */
package cn.selnoza.rzrb.bean;

public class SearchHistory {
    private String title;

    public String getTitle() {
        return title;
    }
}
