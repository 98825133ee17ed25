/*
 * One item of a forum section or community area: a communityId, an lyId and two labels, name and
 * title.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

public class ForumMenuItem implements Serializable {
    private String communityId;
    private String name;
    private String lyId;
    private String title;

    public String getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public String getLyId() {
        return lyId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title is the only field that can change after parsing.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
