package cn.selnoza.rzrb.bean;

/**
 * One tab of the collection screen.
 */
public class CollectType {
    private String title;

    public CollectType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
