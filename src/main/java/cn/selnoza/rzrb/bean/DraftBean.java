package cn.selnoza.rzrb.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A forum post saved as a draft: title, content, picture paths and the section it goes to.
 * Two drafts are equal when all four match (the section by its lyId), so an unchanged draft is
 * not saved twice.
 */
public class DraftBean implements Serializable {
    private String title;
    private String content;
    private ArrayList<String> imgs;
    private ForumMenuItem item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    public ForumMenuItem getItem() {
        return item;
    }

    public void setItem(ForumMenuItem item) {
        this.item = item;
    }

    /**
     * True when there is nothing worth keeping: no title, no content and no picture.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && (imgs == null || imgs.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DraftBean)) {
            return false;
        }
        DraftBean other = (DraftBean) o;
        String lyId = item == null ? null : item.getLyId();
        String otherLyId = other.item == null ? null : other.item.getLyId();
        return TextUtils.equals(title, other.title) && TextUtils.equals(content, other.content)
                && (imgs == null ? other.imgs == null : imgs.equals(other.imgs))
                && TextUtils.equals(lyId, otherLyId);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }
}
